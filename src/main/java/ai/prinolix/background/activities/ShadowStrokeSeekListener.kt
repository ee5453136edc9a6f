package ai.prinolix.background.activities

import ai.prinolix.background.BackgroundThreads.newthreads.SeekUpdateRunnable
import android.os.AsyncTask
import androidx.appcompat.app.AppCompatActivity
import com.tapjoy.internal.v1
import com.warkiz.widget.IndicatorSeekBar

class ShadowStrokeSeekListener(

    val activity: AppCompatActivity,
    val actionId: Int
): com.warkiz.widget.e {


    override fun a(seekBar: IndicatorSeekBar) { }


    /**
     * Heavy work runs only when the drag stops; live changes in c send lighter updates.
     */
    override fun b(seekBar: IndicatorSeekBar) {

        when(actionId) {

            0 -> {
                // Action 0 expects a ShadowActivity and any other id a StrokeActivity; a wrong
                // host throws ClassCastException.
                val b = activity as ShadowActivity
                AsyncTask.execute(ShadowProcessingRunnable(b, 2))

            }

            else -> {
                val b = activity as StrokeActivity
                AsyncTask.execute(StrokeProcessingRunnable(b, 2))
            }


        }

    }


    override fun c(seekParams: v1) {

        when(actionId) {

            0 -> {
                val b = activity as ShadowActivity
                AsyncTask.execute(SeekUpdateRunnable(5, b, seekParams))

            }

            else -> {
                val b = activity as StrokeActivity
                AsyncTask.execute(SeekUpdateRunnable(6, b, seekParams))
            }


        }

    }

}
