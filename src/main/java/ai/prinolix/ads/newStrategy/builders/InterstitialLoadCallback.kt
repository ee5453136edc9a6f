/*
 * Handles interstitial load results for two receivers chosen by constructor: kind 0 hands the ad
 * or the error to a strategy callback and attaches a kind 2 MultiListener for paid events, while
 * kind 1 stores the ad on an l holder and reports to a Unity mediation load listener. The private
 * primary constructor means kind always matches the types of target and listener, so the casts in
 * each branch hold.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.LoadErrorResult
import ai.prinolix.ads.newStrategy.LoadedResult
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.internal.l
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.unity3d.mediation.errors.AdapterLoadError
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener

/**
 * Callback for Google Ads [InterstitialAd] loads.
 *
 * [kind] 0 reports to an ad strategy callback, 1 reports to a mediation load listener.
 */
@Suppress("UNCHECKED_CAST")
internal class InterstitialLoadCallback private constructor(
    val kind: Int,
    val target: Any,
    val listener: Any
) : InterstitialAdLoadCallback() {

    constructor(onAssign: (LoadAdResult) -> Unit, factory: AdMobInterstitialStrategy) : this(0, factory, onAssign)

    constructor(holder: l, loadListener: IMediationInterstitialLoadListener) : this(1, holder, loadListener)

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        when (kind) {
            0 -> {
                super.onAdLoaded(interstitialAd)
                (listener as (LoadAdResult) -> Unit)(LoadedResult(interstitialAd))
                // onAssign runs first, so it receives the ad before onPaidEventListener is set.
                val factory = target as AdMobInterstitialStrategy
                interstitialAd.apply {
                    onPaidEventListener = MultiListener(factory, 2)
                }
            }
            else -> {
                // The ad is stored in b_3 before onLoaded, so the holder already has it by the
                // time the listener is told.
                super.onAdLoaded(interstitialAd)
                (target as l).b_3 = interstitialAd
                (listener as IMediationInterstitialLoadListener).onLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(adError)
                // Writes the failure to the Crashlytics log
                val crashlytics = FirebaseCrashlytics.getInstance()
                val message = "interstitial_ad_crash: $adError"
                crashlytics.log(message)
                (listener as (LoadAdResult) -> Unit)(LoadErrorResult(adError))
            }
            else -> {
                super.onAdFailedToLoad(adError)
                val loadListener = listener as IMediationInterstitialLoadListener
                // Codes 3 and 9 map to NO_FILL and every other code maps to
                // ADAPTER_AD_NETWORK_ERROR; for example, code 3 gives NO_FILL and code 0 gives
                // ADAPTER_AD_NETWORK_ERROR.
                val code = adError.code
                loadListener.onFailed(
                    if (code != 3 && code != 9) AdapterLoadError.ADAPTER_AD_NETWORK_ERROR else AdapterLoadError.NO_FILL,
                    androidx.media2.exoplayer.external.drm.e.J(adError)
                )
            }
        }
    }
}
