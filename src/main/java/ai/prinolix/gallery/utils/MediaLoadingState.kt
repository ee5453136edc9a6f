package ai.prinolix.gallery.utils

/**
 * A result state for work in progress. Its progress may be null.
 */
data class MediaLoadingState(val progress: Any?): GalleryUtilsBase()
