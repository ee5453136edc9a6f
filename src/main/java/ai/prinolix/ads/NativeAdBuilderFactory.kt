package ai.prinolix.ads

import ai.prinolix.ads.newStrategy.builders.AdMobNativeStrategy
import android.content.Context

/**
 * A singleton [Function2] implementation for native ad builder creation.
 *
 * @see Function2
 */
internal object NativeAdBuilderFactory : (Context, String) -> AdMobNativeStrategy {
    /**
     * Each call builds a fresh strategy for the given ad unit id.
     */
    override fun invoke(context: Context, id: String) = AdMobNativeStrategy(context, id)
}
