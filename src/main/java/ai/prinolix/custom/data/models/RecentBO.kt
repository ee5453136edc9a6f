/*
 * Record for a recent item that is not Parcelable; toPhotoBO copies id, thumb, image and isPremium
 * into a PhotoBO and drops sourceType and featureIdentifier.
 */
package ai.prinolix.custom.data.models

data class RecentBO(
    val id: String,
    val sourceType: String,
    val featureIdentifier: String,
    val thumb: String,
    val image: String =
        ("https://media.example/" +
                "appStuff/files/" +
                "android/features/backdrop/backdrop-elements-v2/solids/thumb_1.webp"),
    val isPremium: Boolean = false,
) {

    fun toPhotoBO(): PhotoBO {
        return PhotoBO(
            id = id,
            thumb = thumb,
            image = image,
            isPremium = isPremium,
        )
    }
}
