package ai.prinolix.ads

import ai.prinolix.ads.newStrategy.builders.AdMobAppOpenLoader
import android.content.Context

/**
 * A singleton [Function2] implementation for app-open ad builder creation.
 *
 * @see Function2
 */
internal object AppOpenAdBuilderFactory : (Context, String) -> AdMobAppOpenLoader {
    /**
     * Each call builds a fresh loader for the given ad unit id.
     */
    override fun invoke(context: Context, id: String) = AdMobAppOpenLoader(context, id)
}
