package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.AdLoadResult

/**
 * The builders' name for the outcome of one ad load.
 */
typealias LoadAdResult = AdLoadResult
