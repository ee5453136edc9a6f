package ai.prinolix.gallery.data.models

/**
 * mediaList defaults to an empty list when not supplied.
 */
internal data class Album(
    val name: String,
    val folder: String,
    val coverImagePath: String,
    val mediaList: List<Media> = arrayListOf()
)
