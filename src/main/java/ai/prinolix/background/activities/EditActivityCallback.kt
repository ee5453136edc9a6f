/*
 * Reacts to a boolean answer for the edit screen and does nothing unless it is true. actionId 0
 * clears an image URI and closes EditActivity; any other id finishes it and returns to
 * HomeActivity.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.ui.home.HomeActivity
import android.content.Intent

class EditActivityCallback(

    val actionId: Int,
    val activity: EditActivity

): Function1<Boolean, Unit> {


    override fun invoke(isPrem: Boolean) {
        val e = activity

        when (actionId) {

            // Action 0 sets imageUri to null on imageData of the object that u() returns, then
            // closes the screen; the !! throws if u() yields null.
            0 -> {
                if (isPrem) {
                    val repository = com.google.firebase.perf.logging.b.u()!!
                    repository.imageData?.imageUri = null
                    e.finish()
                }

            }

            else -> {

                if (isPrem) {
                    val selectIntent = Intent(e, HomeActivity::class.java)
                    // CLEAR_TOP with NEW_TASK brings an already running HomeActivity forward and
                    // removes the activities above it, instead of stacking another copy.
                    selectIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    selectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    e.finish()
                    e.startActivity(selectIntent)
                }

            }

        }
    }
}
