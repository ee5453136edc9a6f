package ai.prinolix.gallery.presentation.gallery.repositories

import ai.prinolix.gallery.factories.GallerySettings

import android.content.Context

/**
 * Supplies the context and the settings that the media loader reads.
 */
class MediaRepository(val context: Context, val settings: GallerySettings) {
    /** The album selected on the first load: the recents album. */
    val defaultAlbum: String? = settings.recentsAlbumName
}
