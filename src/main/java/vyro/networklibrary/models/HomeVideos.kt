/*
 * Serializable record for one home video, with its resource and ad text.
 */
package vyro.networklibrary.models

import kotlinx.serialization.Serializable

/**
 * videoCachePath has a default, so decoded input may omit it; it can be reassigned later.
 */
@Serializable
data class HomeVideos(
    val title: String,
    val resource: String,
    val description: String,
    val adsDescription: String,
    var videoCachePath:String = ""
)
