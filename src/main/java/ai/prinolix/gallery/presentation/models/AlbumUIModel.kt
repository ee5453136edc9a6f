package ai.prinolix.gallery.presentation.models

import ai.prinolix.gallery.data.models.FolderData

/**
 * The first album with isSelected set becomes the selected album.
 */
data class AlbumUIModel(val album: FolderData, val isSelected: Boolean) {
    companion object
}
