/*
 * Performs one UI step on an EditActivity picked by an integer action code: show hints, load a
 * BackgroundModel bitmap into the primary layer, hide pinch hints, open EditorMainActivity, or
 * report that the image cannot be edited.
 */
package ai.prinolix.background.BackgroundThreads.newthreads

import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.models.BackgroundModel

import android.content.Intent
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirator.photoeditorone.editor.ui.activities.EditorMainActivity

class ActivityRunnable(
    val action: Int,
    val activity: EditActivity
) : Runnable {

    override fun run() {
        when (action) {
            0 -> activity.showHints(0)
            // Codes 1 and 2 differ only in where the model comes from: the value of b.u() here,
            // the activity's repository below; a null layer or value makes the cast or !! throw.
            1 -> activity.primaryLayer!!.setBitmap(((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).getBitmap(true)))
            2 -> activity.primaryLayer!!.setBitmap((activity.repository!!.value as BackgroundModel).getBitmap(true))
            3 -> activity.hidePinchHints()
            4 -> {
                activity.resetLoadingState()
                ImageResizeRepository.imageSet = true

                val intent = Intent(activity, EditorMainActivity::class.java)
                activity.startActivity(intent)

            }
            else -> {
                // Any code outside 0 to 4, such as 7 or -1, lands here.
                activity.resetLoadingState()
                Toast.makeText(
                    activity, "Image can not be edit",
                    Toast.LENGTH_SHORT
                ).show()
                FirebaseCrashlytics.getInstance().recordException(Exception("Image can not be edit"))
            }
        }
    }
}
