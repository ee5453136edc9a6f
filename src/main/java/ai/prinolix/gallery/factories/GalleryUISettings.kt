package ai.prinolix.gallery.factories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the UI settings for the Gallery.
 *
 * @property mediaGridColumnCount The number of columns in the media grid. Default is 3.
 * @property mediaItemCornerRadiusPx The corner radius (in px) of media items. Default is 0.
 * @property mediaGridSidesPaddingPx The padding (in px) on the sides of the media grid. Default is 2.
 * @property mediaItemMarginPx The margin (in px) between media items. Default is 2.
 */
@Serializable
class GalleryUISettings(

    @SerialName("mediaGridColumnCount")
    val mediaGridColumnCount: Int = 3,

    @SerialName("mediaItemCornerRadiusPx")
    val mediaItemCornerRadiusPx: Int = 0,

    @SerialName("mediaGridSidesPaddingPx")
    val mediaGridSidesPaddingPx: Int = 2,

    @SerialName("mediaItemMarginPx")
    val mediaItemMarginPx: Int = 2
)
