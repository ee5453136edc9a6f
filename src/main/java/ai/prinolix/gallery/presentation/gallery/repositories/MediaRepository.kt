package ai.prinolix.gallery.presentation.gallery.repositories

import ai.prinolix.gallery.factories.GallerySettings

import android.content.Context

/**
 * Supplies the context and the settings that the media loader reads.
 */
internal class MediaRepository(val context: Context, val settings: GallerySettings)
