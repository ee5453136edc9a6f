/*
 * Handles clicks on the purchase screen, with the id picking the action: 0 logs the stored origin
 * and runs the purchase result handler, and any other id records and logs a cross origin, then
 * closes the screen.
 */
package ai.prinolix.background.ui.inap_purchase

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class PurchaseClickListener(private val activity: PurchaseActivity, private val classId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                activity.logScreenEvent(activity.origin)
                // lifecycleScope cancels the handler if the activity is destroyed first.
                activity.lifecycleScope.launch { activity.purchaseResultHandler() }
            }
            else -> {
                activity.origin = "IAP_Premium_Cross"
                activity.logScreenEvent("IAP_Premium_Cross")
                activity.finish()
            }
        }
    }
}
