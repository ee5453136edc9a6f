/*
 * Passes IndicatorSeekBar drags to background work for either the shadow or the stroke editor.
 * actionId 0 means shadow and any other value means stroke, and the stored activity is cast to
 * match, so a mismatched activity throws ClassCastException.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask
import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.warkiz.widget.IndicatorSeekBar

class ShadowStrokeSeekListener(

    val activity: AppCompatActivity,
    val actionId: Int
): OnSeekChangeListener {


    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) { }


    /**
     * Releasing the thumb runs mode 2 of the matching runnable; for shadow, that pushes the view's
     * m1 into the model.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

        when(actionId) {

            0 -> {
                val b = activity as ShadowActivity
                AsyncTask.execute(ShadowProcessingRunnable(b, 2))

            }

            else -> {
                val b = activity as StrokeActivity
                AsyncTask.execute(StrokeActivityRunnable(b, 2))
            }


        }

    }


    /**
     * Each seek event queues a BackgroundTask, 5 for shadow and 6 for stroke, with the current
     * params on AsyncTask's default serial executor.
     */
    override fun onSeeking(seekParams: SeekParams) {

        when(actionId) {

            0 -> {
                val b = activity as ShadowActivity
                AsyncTask.execute(BackgroundTask(5, b, seekParams))

            }

            else -> {
                val b = activity as StrokeActivity
                AsyncTask.execute(BackgroundTask(6, b, seekParams))
            }


        }

    }

}
