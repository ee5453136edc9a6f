/*
 * Coroutine body that passes the interstitial ad, the start activity and its analytics to v0, and
 * does not use the scope argument.
 */
package ai.prinolix.background.activities

import androidx.media2.exoplayer.external.drm.e.v0
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope

class InterstitialAdCoroutine(
    val ad: InterstitialAd,
    val activity: StartActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while showing the ad is swallowed.
        runCatching {
            v0(ad, activity, activity.analytics)
        }
    }
}
