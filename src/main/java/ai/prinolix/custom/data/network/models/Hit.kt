package ai.prinolix.custom.data.network.models

import ai.prinolix.custom.data.models.PhotoBO
import kotlinx.serialization.Serializable

/**
 * One Pixabay image of [PixabayResponse.hits]; keys the model does not declare are skipped.
 */
@Serializable
data class Hit(
    val id: Long,
    val webformatURL: String = "",
    val largeImageURL: String = "",
) {

    /**
     * The web-sized image is the thumb and the large one the image; [favourite] marks it premium.
     */
    fun toPhotoBO(favourite: Boolean): PhotoBO =
        PhotoBO(
            id = id.toString(),
            thumb = webformatURL,
            image = largeImageURL,
            isPremium = favourite,
        )
}
