/*
 * Holds the search feature's settings, which can be replaced at runtime, along with version and
 * debug native ad unit constants.
 */
package ai.prinolix.gsearch

import ai.prinolix.gsearch.factories.GsearchSettings

object Config {

    var settings: GsearchSettings = GsearchSettings()

    const val VERSION_NUMBER = "v1.0.3"

    const val DEBUG_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
}
