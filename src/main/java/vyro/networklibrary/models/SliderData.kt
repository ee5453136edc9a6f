/*
 * Maps the JSON key home_slider to a HomeVideos list via kotlinx.serialization.
 */
package vyro.networklibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SliderData(
    @SerialName("home_slider")
    val homeSliderList: List<HomeVideos>
)
