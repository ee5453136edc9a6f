/*
 * Loads an AdMob app-open ad for one ad unit as an AdStrategy. Invoking it starts the load, and
 * the outcome reaches onAssign later through AppOpenLoadCallback.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdLoadResult
import ai.prinolix.ads.newStrategy.AdStrategy

import android.content.Context

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobAppOpenLoader(
    private val appContext: Context,
    private val adUnitId: String
) : AdStrategy() {

    override fun getStrategyName() = "AdMob_AppOpen"

    override operator fun invoke(
        onAssign: (AdLoadResult) -> Unit
    ) {
        // The load is asynchronous; passing this lets the ad's paid events reach this strategy's
        // callback.
        AppOpenAd.load(
            appContext,
            adUnitId,
            AdRequest.Builder().build(),
            AppOpenLoadCallback(onAssign, this)
        )
    }
}
