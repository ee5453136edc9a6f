/*
 * Loads the media buckets and hands them, together with the name of the album to keep selected, to
 * AlbumsCollector case 0, which writes the album state. A SecurityException raised while loading
 * becomes an Invalid state instead.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.presentation.gallery.repositories.loadMediaBuckets
import ai.prinolix.gallery.utils.Invalid
import android.util.Log
import kotlinx.coroutines.flow.flow

internal class LoadAlbumsTask(private val viewModel: GalleryViewModel) {
    suspend operator fun invoke() {
        try {
            // The flow is cold: loadMediaBuckets runs only when collect is called below, so its
            // failures fall inside this try.
            val albumsFlow = flow { loadMediaBuckets(viewModel.albumRepository) }
            // Keeps the album the user already has selected across reloads and falls back to the
            // repository's default album on the first load.
            val selectedAlbumName: String? = (viewModel.selectedAlbumMedia.value as FolderData?)?.name
                ?: viewModel.albumRepository.mediaRepository.defaultAlbum
            Log.d(
                "GalleryViewModel",
                "selectedAlbumName: $selectedAlbumName"
            )
            albumsFlow.collect(
                AlbumsCollector(
                    0,
                    viewModel,
                    selectedAlbumName
                )
            )
        } catch (e: SecurityException) {
            // The Invalid message then reaches errorMessage through errorMessageMapper.
            viewModel.mutableAlbums.value =
                Invalid("Permissions not granted for accessing media", null)
        }
    }
}
