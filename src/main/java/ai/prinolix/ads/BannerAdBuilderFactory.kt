package ai.prinolix.ads

import ai.prinolix.ads.newStrategy.builders.AdMobBannerStrategy
import android.content.Context

/**
 * A singleton [Function2] implementation for banner ad builder creation.
 *
 * @see Function2
 */
internal object BannerAdBuilderFactory : (Context, String) -> AdMobBannerStrategy {
    /**
     * Each call builds a fresh strategy for the given ad unit id.
     */
    override fun invoke(context: Context, id: String) = AdMobBannerStrategy(context, id)
}
