/*
 * Routes every home screen click by the action code it was built with: gallery picking, the
 * subscriber-only object remover, the camera, the purchase screen and, for any other code,
 * settings. Camera clicks first show an interstitial ad when one is ready and hand the camera
 * action to the ad's callback; otherwise the camera opens at once. Most branches log an event
 * through the activity before navigating.
 */
package ai.prinolix.background.ui.home

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.setting.SettingActivity
import ai.prinolix.background.ui.celebrity.AdPaidEventListener
import ai.prinolix.background.utilities.ImageSaver
import ai.prinolix.ads.ui.extensions.FullScreenCallbackAdapter
import ai.prinolix.framework.dialogs.StatusDialog
import android.content.Intent
import android.view.View

class HomeClickListener(
    private val activity: HomeActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.logEvent("Home_Screen_Gallery")
                AnalyticsLogger.trackEvent(
                    "HS_Gallery",
                    "OPENED",
                    HomeActivity.defaultCode,
                    activity.getAnalytics()
                )
                activity.launchActivity(GalleryActivity::class.java, "select_bg")
            }
            1 -> {
                // Non-subscribers get a StatusDialog whose action is HomeAction mode 0, which
                // opens the purchase screen.
                if (ImageSaver.isSubscribed(activity)) {
                    activity.logEvent("Home_Screen_Object_Remover")
                    activity.launchActivity(GalleryActivity::class.java, "select_object_remover")
                } else StatusDialog(activity, HomeAction(activity, 0), 1).show()
            }
            2 -> {
                val cameraAction = HomeAction(activity, 1)
                // A null result means no interstitial is ready, and the camera action then runs
                // directly.
                val ad = activity.googleManager.getInterstitialAd()
                if (ad != null) {
                    ad.setFullScreenContentCallback(FullScreenCallbackAdapter(1, activity, cameraAction))
                    ad.setOnPaidEventListener(AdPaidEventListener(ad, 1))
                    ad.show(activity)
                } else {
                    cameraAction.invoke()
                }
            }
            3 -> {
                activity.logEvent("Home_Screen_Premium")
                activity.openPurchase()
            }
            else -> {
                activity.logEvent("Home_Screen_Setting")
                activity.startActivity(Intent(activity, SettingActivity::class.java))
                activity.overridePendingTransition(R.anim.anim_slide_up, R.anim.fade_out_animation)
            }
        }
    }
}
