package ai.prinolix.gallery.presentation.gallery.repositories

import android.content.Context

import kotlinx.serialization.json.Json

class GalleryStorage(
    private val context: Context,
    private val appDirPath: String,
    private val json: Json,
) {
    /**
     * An empty companion, available for extension functions.
     */
    companion object
}
