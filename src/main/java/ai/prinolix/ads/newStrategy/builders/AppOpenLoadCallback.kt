/*
 * Turns AppOpenAd load callbacks into AdLoadResult values for the caller's onLoaded function.
 * Success yields LoadedResult with the ad, and failure logs to Crashlytics and yields
 * LoadErrorResult.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdLoadResult
import ai.prinolix.ads.newStrategy.LoadErrorResult
import ai.prinolix.ads.newStrategy.LoadedResult

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AppOpenLoadCallback(
    private val onLoaded: (AdLoadResult) -> Unit,
    private val loader: AdMobAppOpenLoader
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(openAd: AppOpenAd) {
        super.onAdLoaded(openAd)

        onLoaded.invoke(
            LoadedResult(data = openAd)
        )

        // Paid events from this ad go to the loader's AdStrategy callback; kind 0 has no effect
        // here because onPaidEvent ignores kind.
        openAd.onPaidEventListener =  MultiListener(loader, 0)
    }


    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // The error is logged before the caller sees it.
        appOpen_ad_crash(error)
        onLoaded.invoke(
            LoadErrorResult(error = error)
        )
    }

    private fun appOpen_ad_crash(error: LoadAdError) {
        FirebaseCrashlytics.getInstance().log("appOpen_ad_crash: $error")
    }
}
