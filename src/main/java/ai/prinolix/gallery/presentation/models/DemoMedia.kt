package ai.prinolix.gallery.presentation.models

/**
 * isSelected is cleared on every entry when gallery media is selected.
 */
data class DemoMedia(
    override val id: Long,
    val state: MediaStatus,
    val mediaUrl: String,
    val localMediaUri: String?,
    val localMediaDir: String,
    val asset: String,
    val thumbnail: String,
    val isSelected: Boolean,
    val selectionEnable: Boolean
) : ItemKey {
    /**
     * A null state with bit 1 clear throws NullPointerException. For example, mask 136 keeps
     * localMediaUri and isSelected and replaces state.
     */
    companion object {
        /**
         * A copy with the state, local uri and selection replaced. A set bit in mask keeps the
         * current value: bit 1 for state, bit 3 for localMediaUri, bit 7 for isSelected.
         */
        fun copyWith(media: DemoMedia, state: MediaStatus?, localMediaUri: String?, isSelected: Boolean, mask: Int): DemoMedia =
            media.copy(
                state = if (mask and 2 != 0) media.state else state!!,
                localMediaUri = if (mask and 8 != 0) media.localMediaUri else localMediaUri,
                isSelected = if (mask and 128 != 0) media.isSelected else isSelected
            )
    }
}
