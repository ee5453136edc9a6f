/*
 * Successful-load outcome; data holds the loaded ad object and may be null.
 */
package ai.prinolix.ads.newStrategy

data class LoadedResult(
    val data: Any?
) : AdLoadResult {
    override fun toString() = "Loaded(data=$data)"
}
