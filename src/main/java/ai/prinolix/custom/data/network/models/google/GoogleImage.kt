/*
 * Mutable holder for one image's id, pixel size and two URLs.
 */
package ai.prinolix.custom.data.network.models.google

class GoogleImage(
    var id: String,
    var width: Int = 0,
    var height: Int = 0,
    var imageUrl: String? = null,
    var originalImageUrl: String? = ""
)
