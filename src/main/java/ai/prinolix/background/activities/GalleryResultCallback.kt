/*
 * Handles an activity result for GalleryActivity, with the branch chosen by clickListnerId. With
 * id 0, an OK result either opens PurchaseActivity when the returned intent sets is_premium, or
 * hands the returned Uri to a GalleryUriHandler with id 1 inside the activity's lifecycle scope.
 * Any other id calls onResultCancelled whatever the result holds.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GalleryResultCallback(
    val activity: GalleryActivity,
    val clickListnerId: Int
) : ActivityResultCallback<ActivityResult>  {

    override fun onActivityResult(result: ActivityResult) {
        when(clickListnerId) {
            0 -> {
                result.apply {
                    // With id 0, a result that is not OK does nothing at all.
                    if (resultCode == Activity.RESULT_OK) {
                        try {

                            // If the result carries no intent, data!! throws and the catch below
                            // only prints the trace.
                            if (data!!.getBooleanExtra("is_premium", false)) {
                                val i = Intent(activity, PurchaseActivity::class.java)
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                activity.startActivity(i)
                                // Leaving here skips the Uri handling, so a premium result never
                                // processes the picked image.
                                return@apply
                            }

                            data!!.data?.let {
                                activity.lifecycleScope.launch { GalleryUriHandler(activity, 1).invoke(it) }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                activity.onResultCancelled()
            }
        }

    }
}
