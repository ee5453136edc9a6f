package ai.prinolix.background.setting

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.content.Intent

/**
 * Runs a settings action after its short delay; kind 0 answers the remove-ads switch: the switch
 * goes back off and the paywall opens.
 */
class SettingsDelayedAction(private val activity: SettingActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The switch is reset before the paywall opens, so it is off when the user
                // returns. Other kinds do nothing.
                activity.getBinding().removeAdsSwitch.isChecked = false
                val intent = Intent(activity, PurchaseActivity::class.java)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intent)
            }
        }
    }
}
