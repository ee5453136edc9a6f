/*
 * Loads one BANNER-size AdMob banner per invoke call: a fresh AdView gets the unit id and size and
 * starts loading, then receives a BannerAdListener that reports to onAssign and a MultiListener
 * with kind 1 for paid events.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdStrategy
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

internal class AdMobBannerStrategy(
    val context: Context,
    val adUnit: String
) : AdStrategy() {

    override fun getStrategyName() = "AdMob_Banner"

    override fun invoke(onAssign: (LoadAdResult) -> Unit) {
        AdView(context).run {
            setAdUnitId(adUnit)
            setAdSize(AdSize.BANNER)
            loadAd(AdRequest.Builder().build())
            adListener = BannerAdListener(onAssign, this)
            setOnPaidEventListener(MultiListener(this@AdMobBannerStrategy, 1))
        }
    }
}
