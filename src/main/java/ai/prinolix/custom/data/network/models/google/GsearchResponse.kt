/*
 * Maps a serializable search result, whose fields are all optional strings, onto a GoogleImage.
 */
package ai.prinolix.custom.data.network.models.google

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
class GsearchResponse(
    val id: String? = null,
    val oh: String? = null,
    val ou: String? = null,
    val ow: String? = null,
    val tu: String? = null,
) {

    fun toGoogleImage(): GoogleImage? {
        // Returns null unless all five fields are non-null; an empty id is replaced by a random
        // UUID.
        return if (
            id != null &&
            oh != null &&
            ou != null &&
            ow != null &&
            tu != null
        ) {
            // An empty ow or oh gives a size of 0; any other text goes through toInt, which throws
            // on non-digits.
            GoogleImage(
                id = id.ifEmpty { UUID.randomUUID().toString() },
                width = if (ow.isNotEmpty()) ow.toInt() else 0,
                height = if (oh.isNotEmpty()) oh.toInt() else 0,
                imageUrl = tu,
                originalImageUrl = ou,
            )
        } else null
    }
}
