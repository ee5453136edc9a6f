package ai.prinolix.ads.newStrategy

/**
 * Adds each load result to the holder's result list.
 */
internal class ListAddingCallback(
    private val holder: com.downloader.internal.b<*>
) : (AdLoadResult) -> Unit {
    /**
     * Appends every result, so repeated or failed loads each add an entry.
     */
    override fun invoke(adLoadResult: AdLoadResult) {
        // The cast assumes holder.c is a mutable list of AdLoadResult.
        @Suppress("UNCHECKED_CAST")
        (holder.c as MutableList<AdLoadResult>).add(adLoadResult)
    }
}
