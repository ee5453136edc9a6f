/*
 * Image carries one picture entry's JSON fields: front and back image URLs, a name and query,
 * drawable ids, filter and adjustment settings, and selection flags. Constructor defaults fill any
 * key the JSON leaves out, and two body properties alias existing flags.
 */
package vyro.networklibrary.models

import kotlinx.serialization.SerialName

/**
 * Only constructor properties are serialized; isSelected and url have no backing field, so they
 * never appear in the JSON.
 */
@kotlinx.serialization.Serializable
data class Image(
    @SerialName("is_pro") var isPros: Boolean? = false,
    @SerialName("img_back_orig") var imgBackOrig: String? = null,
    @SerialName("image_front_orig") var imgFrontOrig: String? = null,
    @SerialName("img_back_thumb") var imgBackThumb: String? = null,
    @SerialName("img_name") var imgName: String? = null,
    @SerialName("query") var query: String? = null,
    @SerialName("isAddExtras") var isAddExtras:Boolean? = null,
    @SerialName("img_front_thumb") var imgFrontThumb: String? = null,
    @SerialName("isUrl") var isUrl:Boolean = true,
    @SerialName("drawable") var drawableId:Int = 0,
    @SerialName("drawableSelected") var drawableIdSelected:Int = 0,
    @SerialName("image_type") var imageType: Int = 0,
    @SerialName("filter_position") var filterPosition: Int = 0,
    @SerialName("filter_intensity") var filterIntensity:Float = 0f,
    @SerialName("adjustment_id") var adjustmentId:Int = 0,
    @SerialName("drawable_id_adjust") var drawbleIdAdjust:Int = 0,
    @SerialName("adapter_selected") var adapterSelected:Boolean = false,
    @SerialName("is_filter") var isFilter:Boolean = false,
    @SerialName("is_adjust") var isAdjust:Boolean = false,
    @SerialName("selected") var selected:Boolean = false,
) {
    /** Whether the background strip shows this image as picked; the same flag as selected. */
    var isSelected: Boolean
        @JvmName("isSelectedFlag") get() = selected
        /**
         * Without this name the setter would compile to setSelected, clashing with the setter of
         * selected.
         */
        @JvmName("setSelectedFlag") set(value) { selected = value }

    /** Whether the image comes from a URL rather than a drawable; the same flag as isUrl. */
    var url: Boolean
        @JvmName("getUrlFlag") get() = isUrl
        /**
         * Renamed because the default setUrl is already the JVM setter of isUrl.
         */
        @JvmName("setUrlFlag") set(value) { isUrl = value }
}
