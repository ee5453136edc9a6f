/*
 * Common type for the outcomes an ad load reports: loaded or failed.
 */
package ai.prinolix.ads.newStrategy

sealed interface AdLoadResult
