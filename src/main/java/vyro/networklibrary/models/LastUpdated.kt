/*
 * Holds one serializable record with a last-updated marker, two priority strings, a banner time
 * and per-screen boolean flags. Every field is nullable and defaults to null, so a key missing
 * from decoded input leaves its field null.
 */
package vyro.networklibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only lastUpdated is mapped to a different key, last_updated; every other property is read and
 * written under its own Kotlin name.
 */
@Serializable
data class LastUpdated(

    @SerialName("last_updated")
    var lastUpdated: String? = null,

    var interstitalPriority: String? = null,
    var nativePriority: String? = null,
    var editBannerTime: Int? = null,
    var adCameraHome: Boolean? = null,
    var adPhotoHome: Boolean? = null,
    var adCreationsHome: Boolean? = null,
    var adPicGallery: Boolean? = null,
    var adCameraGallery: Boolean? = null,
    var adFocusButton: Boolean? = null,
    var adFocusBack: Boolean? = null,
    var adFocusForward: Boolean? = null,
    var adWebButton: Boolean? = null,
    var adWebDownload: Boolean? = null,
    var adEditBack: Boolean? = null,
    var adEditSave: Boolean? = null,
    var adBackShare: Boolean? = null,
    var adHomeBtnShare: Boolean? = null
)
