package ai.prinolix.ads

import ai.prinolix.ads.newStrategy.builders.AdMobInterstitialStrategy
import android.content.Context

/**
 * A singleton [Function2] implementation for interstitial ad builder creation.
 *
 * @see Function2
 */
internal object InterstitialAdBuilderFactory : (Context, String) -> AdMobInterstitialStrategy {
    /**
     * Each call builds a fresh strategy for the given ad unit id.
     */
    override fun invoke(context: Context, id: String) = AdMobInterstitialStrategy(context, id)
}
