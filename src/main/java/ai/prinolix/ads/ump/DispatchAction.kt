package ai.prinolix.ads.ump

/**
 * The start screen's name for the merged no-argument actions.
 */
typealias DispatchAction = DispatchLambda
