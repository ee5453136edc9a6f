/*
 * Describes a serializable category and its images; every field has a default, so missing keys
 * decode to null, false or an empty list.
 */
package vyro.networklibrary.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    var cId: Long? = null,
    var cName: String? = null,
    @SerialName("3dType")
    var `3dType`: Boolean? = false,
    @SerialName("adjustType")
    var adjustTypes: Boolean? = false,
    var folderName: String? = null,
    var images: List<Image> = ArrayList()
)
