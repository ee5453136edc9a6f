package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.presentation.models.AlbumGroupModel

/**
 * Turns the loaded folders (by name) into the album list, marking the album named
 * [selectedAlbumName] as selected, or the first album when no album has that name.
 */
internal class AlbumSelectionMapper(private val selectedAlbumName: String?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val folders = (p1 as Map<String, FolderData>).values.toList()
        // An empty map gives an empty list, and a null or unknown name selects the first album.
        val selected = folders.firstOrNull { it.name == selectedAlbumName } ?: folders.firstOrNull()
        // The identity check marks exactly one album even when two folders are equal.
        return folders.map { AlbumGroupModel(it, it === selected) }
    }
}
