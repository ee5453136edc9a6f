/*
 * Moshi model for one adjustment entry: a title, an image string, a slider progress, and selection
 * and premium flags.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustDetailModel(@Json(name = "title") var title: String,
         @Json(name = "image") var image: String,
         @Json(name = "seekBarProgress") var seekBarProgress: Int = 0,
         @Json(name = "isSelected") var isSelected: Boolean = false,
         @Json(name = "is_pro") val isPremium : Boolean = false)
