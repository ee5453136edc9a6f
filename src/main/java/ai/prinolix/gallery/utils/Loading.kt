package ai.prinolix.gallery.utils

/**
 * A result state for work in progress. Its data may be null.
 */
data class Loading(val data: Any?): GalleryUtilsBase()
