package ai.prinolix.gallery.utils

/**
 * Carries an error message plus an optional payload as a GalleryUtilsBase value, with equality
 * based on both fields.
 */
data class Invalid(val message: String, val data: Any?): GalleryUtilsBase()
