/*
 * Holds one filter entry read from JSON, with Moshi mapping each snake_case key, such as
 * filter_link, onto the matching non-null property.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterItems(
    @Json(name = "filter_intensity")
    val intensity: Int,
    @Json(name = "filter_link")
    val link: String,
    @Json(name = "filter_name")
    val name: String,
    @Json(name = "is_local")
    val isLocal: Boolean,
    @Json(name = "is_pro")
    val isPro: Boolean
)
