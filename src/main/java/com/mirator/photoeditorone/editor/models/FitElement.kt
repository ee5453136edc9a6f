/*
 * Declares the Moshi-serializable model for a list of fit colours. Each colour requires cOrig,
 * while cName and cThumb default to null and cInvert defaults to false.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitElement(
	@Json(name = "fitColors")
	var fitColors: List<FitColor>
)
{

	@JsonClass(generateAdapter = true)
	data class FitColor(
		@Json(name = "cName")
		var cName: String?=null,
		@Json(name = "cOrig")
		var cOrig: String,
		@Json(name = "cThumb")
		var cThumb: String?=null,
		@Json(name = "cInvert")
		var cInvert: Boolean=false
	)
}
