/*
 * Starts an AdMob interstitial load per invoke call; InterstitialLoadCallback in kind 0 passes the
 * loaded ad or the error to onAssign and attaches the paid-event listener once the ad exists.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdStrategy
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

internal class AdMobInterstitialStrategy(
    val context: Context,
    val id: String
) : AdStrategy() {

    override fun getStrategyName() = "AdMob_Interstitial"

    override fun invoke(onAssign: (LoadAdResult) -> Unit) {
        InterstitialAd.load(
            context,
            id,
            AdRequest.Builder().build(),
            InterstitialLoadCallback(onAssign, this)
        )
    }
}
