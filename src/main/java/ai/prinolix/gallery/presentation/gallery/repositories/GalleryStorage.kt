/*
 * Holds a Context, an app directory path and a Json instance; its companion object is empty.
 */
package ai.prinolix.gallery.presentation.gallery.repositories

import android.content.Context

import kotlinx.serialization.json.Json

class GalleryStorage(
    val context: Context,
    val appDirPath: String,
    val json: Json,
) {
    companion object
}
