package ai.prinolix.ads.ump

/**
 * A no-argument action that runs [block]; [kind] is kept for the callers that pass one.
 */
class StoreInitializer(
    private val block: () -> Any?,
    private val kind: Int
) : () -> Unit {
    /**
     * The result of block is dropped, and kind never changes what runs.
     */
    override fun invoke() {
        block()
    }
}
