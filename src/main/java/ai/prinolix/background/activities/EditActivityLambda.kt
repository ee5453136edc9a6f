/*
 * Runs one EditActivity action chosen by kind. Instances are passed around as plain callbacks, so
 * kind 1 chains into a new kind 0 instance that opens the discard dialog once the interstitial is
 * done. The default branch assumes binding is non-null, because each !! access throws otherwise.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask
import ai.prinolix.background.Fragments.dialog.DiscardDialog
import android.os.AsyncTask
import android.view.View

class EditActivityLambda(
    private val kind: Int,
    private val activity: EditActivity,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> DiscardDialog(EditActivityCallback(0, activity), null).show(activity.supportFragmentManager,
                "DiscardDialog")
            1 -> activity.showInterstitialThen(activity.adManager?.interstitialAd, EditActivityLambda(0, activity))
            else -> {
                // Switch the action button to its busy state and start processing in the background
                activity.binding!!.editTv.visibility = View.INVISIBLE
                activity.binding!!.arcProgressFragment.visibility = View.VISIBLE
                // A disabled card ignores further taps, so a second background task cannot start
                // from it.
                activity.binding!!.editCardView.isEnabled = false
                val listener = EditActivityResultListener(2, activity)
                // Task kind 4 runs on the shared AsyncTask executor and reports through result
                // listener kind 2.
                AsyncTask.execute(BackgroundTask(4, activity, listener))
            }
        }
    }
}
