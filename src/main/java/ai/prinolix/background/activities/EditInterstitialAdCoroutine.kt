/*
 * Suspend wrapper that passes the interstitial ad, the activity and its analytics to a helper
 * call.
 */
package ai.prinolix.background.activities

import com.google.android.gms.ads.interstitial.InterstitialAd

class EditInterstitialAdCoroutine(private val ad: InterstitialAd, private val activity: EditActivity) {
    suspend fun invokeSuspend() {
        // Any failure while showing the ad is ignored
        try {
            androidx.media2.exoplayer.external.drm.e.v0(ad, activity, activity.analytics)
        } catch (e: Throwable) {
        }
    }
}
