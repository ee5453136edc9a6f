package ai.prinolix.custom.data.network.models.unsplash

import ai.prinolix.custom.data.models.PhotoBO
import kotlinx.serialization.Serializable

/**
 * One photo of [UnsplashResponse.results]; keys the model does not declare are skipped.
 */
@Serializable
data class UnsplashPhoto(
    val id: String,
    val urls: Urls,
) {

    /**
     * The sizes Unsplash serves for one photo.
     */
    @Serializable
    data class Urls(
        val regular: String = "",
        val small: String = "",
    )

    /**
     * The small size is the thumb and the regular one the image; [favourite] marks it premium.
     */
    fun toPhotoBO(favourite: Boolean): PhotoBO =
        PhotoBO(
            id = id,
            thumb = urls.small,
            image = urls.regular,
            isPremium = favourite,
        )
}
