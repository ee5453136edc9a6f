/*
 * Receives a loaded native ad, hands it to onAssign wrapped in LoadedResult, then attaches a
 * MultiListener with kind 3, built from the AdMobNativeStrategy, for paid events.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.LoadedResult
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Callback for Google Ads [NativeAd] loads.
 */
internal class NativeAdLoadedListener(
    val onAssign: (LoadAdResult) -> Unit,
    val factory: AdMobNativeStrategy
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        onAssign(LoadedResult(nativeAd))
        nativeAd.apply {
            setOnPaidEventListener(MultiListener(factory, 3))
        }
    }
}
