package ai.prinolix.gallery.data.models

import android.net.Uri

/**
 * Being a data class, instances with equal fields, selection flags included, compare equal.
 */
data class MediaData(
    val contentUri: Uri,
    val path: String,
    val name: String,
    val bucketName: String,
    val size: Long,
    val datetime: Long,
    val duration: Long,
    val width: Int,
    val height: Int,
    val isSelected: Boolean,
    val selectionEnabled: Boolean
) {
    /**
     * For example, mask 512 keeps isSelected and takes the new selectionEnabled; mask 1536 keeps
     * both, and mask 0 replaces both.
     */
    companion object {
        /**
         * A copy with the selection flags replaced. A set bit in mask keeps the current value: bit 9
         * for isSelected, bit 10 for selectionEnabled.
         */
        fun copyWith(media: MediaData, isSelected: Boolean, selectionEnabled: Boolean, mask: Int): MediaData =
            media.copy(
                isSelected = if (mask and 512 != 0) media.isSelected else isSelected,
                selectionEnabled = if (mask and 1024 != 0) media.selectionEnabled else selectionEnabled
            )
    }
}
