package ai.prinolix.gallery.presentation.gallery.repositories

import ai.prinolix.gallery.data.models.MediaData

/** Orders media by bucket name using the given string comparator. */
class SortComparator(val comparator: Comparator<String>) : Comparator<MediaData> {
    /**
     * Only the bucket name decides the order, and equal names compare as zero.
     */
    override fun compare(first: MediaData, second: MediaData): Int =
        comparator.compare(first.bucketName, second.bucketName)
}
