/*
 * Requests one AdMob native ad per invoke call and splits the outcome across two listeners:
 * NativeAdLoadedListener reports success to onAssign, while ForwardingAdListener in kind 0 reports
 * load failures to the same callback.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdStrategy
import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest

internal class AdMobNativeStrategy(
    val context: Context,
    val id: String
) : AdStrategy() {

    override fun getStrategyName() = "AdMob_Native"

    override fun invoke(onAssign: (LoadAdResult) -> Unit) {
        AdLoader.Builder(context, id)
            .forNativeAd(NativeAdLoadedListener(onAssign = onAssign, factory = this))
            .withAdListener(ForwardingAdListener(onAssign, 0))
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
