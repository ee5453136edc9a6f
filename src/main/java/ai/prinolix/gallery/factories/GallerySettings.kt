package ai.prinolix.gallery.factories

import ai.prinolix.gallery.data.models.MimeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the Gallery settings.
 * Contains settings that define the gallery fetching behaviour.
 *
 * @property mimeType The MIME type of media items to be displayed in the gallery.
 * @property recentsAlbumName The name of the "Recents" album in the gallery.
 * @property recentsAlbumMediaCount The number of latest media items to include in the "Recents" album.
 * Default is 50.
 * @property imageMaxSize The maximum size for images to be included in the gallery.
 * Default is null.
 * @property videoMaxSecond The maximum duration (in seconds) for videos to be included in the gallery.
 * Default is null.
 * @property videoMinSecond The minimum duration (in seconds) for videos to be included in the gallery.
 * Default is null.
 */
@Serializable
class GallerySettings(
    @SerialName("mimeType")
    val mimeType: MimeType = MimeType.IMAGE,

    @SerialName("recentsAlbumName")
    val recentsAlbumName: String = "Recents",

    @SerialName("recentsAlbumMediaCount")
    val recentsAlbumMediaCount: Int = 50,

    @SerialName("imageMaxSize")
    val imageMaxSize: Long? = null,

    @SerialName("videoMaxSecond")
    val videoMaxSecond: Int? = null,

    @SerialName("videoMinSecond")
    val videoMinSecond: Int? = null
)
