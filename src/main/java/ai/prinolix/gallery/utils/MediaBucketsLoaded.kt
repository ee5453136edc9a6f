package ai.prinolix.gallery.utils

/**
 * A result state holding its data: the loaded folders, or the album list mapped from them.
 */
data class MediaBucketsLoaded(val data: Any): GalleryUtilsBase()
