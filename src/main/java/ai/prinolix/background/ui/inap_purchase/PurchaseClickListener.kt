package ai.prinolix.background.ui.inap_purchase

import android.view.View
import com.tapjoy.internal.p3

class PurchaseClickListener(private val activity: PurchaseActivity, private val classId: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                activity.logScreenEvent(activity.origin)
                com.google.firebase.messaging.threads.a.I(p3.j(activity), null, 0, PurchaseResultHandler(activity, null), 3)
            }
            else -> {
                activity.origin = "IAP_Premium_Cross"
                activity.logScreenEvent("IAP_Premium_Cross")
                activity.finish()
            }
        }
    }
}
