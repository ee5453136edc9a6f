/*
 * Routes clicks on the settings screen by action code, and every branch except 0 first logs an
 * analytics event through the activity. Codes 0 to 5 close the screen, open the purchase screen,
 * open a social page, send a feedback email, open help and open the store page. Any other code
 * shows the get-inspired dialog.
 */
package ai.prinolix.background.setting

import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.utilities.BitmapUtils
import ai.prinolix.background.utilities.ImageSaver
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class SettingClickListener(
    private val activity: SettingActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.logEvent("Setting_Premium_7_day_Free_trial")
                val intentPurchase = Intent(activity, PurchaseActivity::class.java)
                intentPurchase.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intentPurchase)
            }
            2 -> {
                activity.logEvent("Setting_get_Inspired")
                val uri = Uri.parse("https://www.instagram.com/example.studio/")
                val likeIng = Intent(Intent.ACTION_VIEW, uri)
                likeIng.setPackage("com.instagram.android")
                // The intent is pinned to one app package. If that app is absent, the
                // ActivityNotFoundException leads to a plain view intent that the system resolves
                // to any handler.
                try {
                    activity.startActivity(likeIng)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/example.app/")
                        )
                    )
                }
            }
            3 -> {
                activity.logEvent("Setting_Contact_us")
                // The with block supplies ImageSaver as the receiver scope for the
                // sendFeedbackEmail call.
                with(ImageSaver) { activity.sendFeedbackEmail(BitmapUtils.contactUsEmail) }
            }
            4 -> {
                activity.logEvent("Setting_Help")
                val intentRate = Intent(activity, HelpActvity::class.java)
                intentRate.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivity(intentRate)
            }
            5 -> {
                activity.logEvent("Setting_rate")
                // Opening the store listing is handed to BitmapUtils with the activity as its
                // context.
                BitmapUtils.openMarketPage(activity)
            }
            else -> {
                activity.logEvent("Setting_More_by_Vyro")
                val getInspired = GetInspiredDialog(activity.googleAnalytices)
                if (!getInspired.isAdded) {
                    getInspired.show(activity.supportFragmentManager, "get_inspired")
                }
            }
        }
    }
}
