/*
 * Maps the outcome of a processing step to the next screen, choosing by the mode it was built
 * with. Modes 0 and 2 act the same: on success they finish and restart the current activity with
 * its own intent, and on failure they return to the home screen. Mode 1 opens the editor on
 * success and, on failure, shows an error dialog that holds a mode-0 callback. Any other mode
 * shows a connection-error dialog that holds a mode-2 callback, so a later outcome lands in one of
 * the restart-or-home paths.
 */
package ai.prinolix.background.ui.segmentation

import ai.prinolix.background.Fragments.dialog.ErrorDialog
import ai.prinolix.background.activities.EditActivity
import ai.prinolix.background.ui.home.HomeActivity
import android.content.Intent

class ProcessingCallback(private val context: ProcessingActivity, private val mode: Int) :
    Function1<Boolean, Unit> {

    override fun invoke(responseFlow: Boolean) {
        when (mode) {
            0 -> {
                if (responseFlow) {
                    // The intent is read before finish() so the same activity is relaunched with
                    // its original extras.
                    val intent = context.intent
                    context.finish()
                    context.startActivity(intent)
                } else {
                    val activityIntent = Intent(context, HomeActivity::class.java)
                    // CLEAR_TOP plus NEW_TASK drops the activities above an existing home screen
                    // instead of stacking a new one over them.
                    activityIntent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activityIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    context.finish()
                    context.startActivity(activityIntent)
                }
            }
            1 -> {
                if (responseFlow) {
                    val LIST = ProcessingActivity.initialFlag

                    val intent = Intent(context, EditActivity::class.java)
                    intent.putExtra("isObject", false)
                    // The editor gets the activity's refresh request as it stands at the time of
                    // the call.
                    intent.putExtra("REFRESH", context.refreshRequested)
                    context.startActivity(intent)
                    context.finish()

                } else {
                    // The dialog gets a mode-0 callback, so its outcome leads to a restart or a
                    // return home.
                    ErrorDialog(
                        ProcessingCallback(
                            context,
                            0
                        ), null
                    ).show(
                        context.supportFragmentManager, "ErrorDialog"
                    )
                }
            }
            2 -> {

                if (responseFlow) {

                    val intent = context.intent
                    context.finish()
                    context.startActivity(intent)

                } else {

                    val activityIntent = Intent(context, HomeActivity::class.java)
                    activityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.finish()
                    context.startActivity(activityIntent)

                }
            }
            else -> {
                // Unknown modes, for example 5, reach this branch and hand a mode-2 callback to
                // the dialog.
                val msg = "Please check your internet connection."
                ErrorDialog(
                    ProcessingCallback(
                        context,
                        2
                    ), null, msg
                ).show(
                    context.supportFragmentManager, "ErrorDialog"
                )
            }
        }
    }

}
