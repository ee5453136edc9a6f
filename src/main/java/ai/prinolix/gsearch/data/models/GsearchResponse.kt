/*
 * Serializable search result that maps into a GoogleImage. It returns null unless all five fields
 * are present.
 */
package ai.prinolix.gsearch.data.models

import kotlinx.serialization.Serializable

@Serializable
class GsearchResponse(
    val id: String? = null,
    val oh: String? = null,
    val ou: String? = null,
    val ow: String? = null,
    val tu: String? = null
) {
    fun toGoogleImage(): GoogleImage? {
        return if (id != null && oh != null && ou != null && ow != null && tu != null){
            // An empty ow or oh becomes 0. For example, ow "640" gives width 640, while text that
            // is not a number makes toInt throw NumberFormatException.
            GoogleImage(
                width = if (ow.isNotEmpty()) ow.toInt() else 0,
                height = if (oh.isNotEmpty()) oh.toInt() else 0,
                originalImageUrl = ou,
                imageUrl = tu,
                isPremium = false
            )
        } else null
    }
}
