package ai.prinolix.gallery.data.models

/**
 * mediaList defaults to an empty list when not supplied.
 */
data class FolderData(
    val name: String,
    val folder: String,
    val thumbnailPath: String,
    val mediaList: MutableList<MediaData> = arrayListOf()
) {
    /**
     * copyWith keeps name, folder and thumbnail; the given list replaces the old one rather than
     * adding to it.
     */
    companion object {
        /** A copy of the folder holding the given media. */
        fun copyWith(folderData: FolderData, mediaList: MutableList<MediaData>): FolderData =
            folderData.copy(mediaList = mediaList)
    }
}
