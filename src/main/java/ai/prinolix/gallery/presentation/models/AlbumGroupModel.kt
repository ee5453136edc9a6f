package ai.prinolix.gallery.presentation.models

import ai.prinolix.gallery.data.models.FolderData

/**
 * The first album with isSelected set becomes the selected album.
 */
data class AlbumGroupModel(val album: FolderData, val isSelected: Boolean) {
    /**
     * Mask 2 swaps the album and keeps isSelected; mask 0 takes both from the arguments.
     */
    companion object {
        /** A copy with the given album; bit 1 of mask keeps the current isSelected. */
        fun copyWith(model: AlbumGroupModel, album: FolderData, isSelected: Boolean, mask: Int): AlbumGroupModel =
            model.copy(album = album, isSelected = if (mask and 2 != 0) model.isSelected else isSelected)
    }
}
