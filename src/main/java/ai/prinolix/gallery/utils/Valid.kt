package ai.prinolix.gallery.utils

/**
 * A result state holding its data, which may be null.
 */
data class Valid(val data: Any?): GalleryUtilsBase()
