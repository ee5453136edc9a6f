/*
 * Moshi-mapped models for a JSON list of overlay elements, each carrying a pair of start and end
 * color strings and a list of items. The element and item classes expose their JSON-named fields
 * through the EffectElement and EffectItem interfaces, so shared effect code can read names, ids
 * and items and flip selection and loading flags without knowing this JSON layout.
 */
package com.mirator.photoeditorone.editor.models

import ai.prinolix.cipher.CipherKeys
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverlayList(
    @Json(name = "overlayElements") var overlayElements: MutableList<OverlayElement>
) {
    @JsonClass(generateAdapter = true)
    data class OverlayElement(
        @Json(name = "id") var cId: Int,
        @Json(name = "name") var cName: String,
        @Json(name = "tag") var cFolder: String,
        @Json(name = "type") var type: String,
        @Json(name = "isSelected") var isSelected: Boolean = false,
        @Json(name = "background") var background: Backgrounds,
        @Json(name = "items") var cItems: List<CItem>
    ) : EffectElement<OverlayElement.CItem> {
        override val elementName: String
            get() = cName
        override val elementId: Int
            get() = cId
        override val elementItems: List<CItem>
            get() = cItems
        /**
         * Reads and writes the same isSelected field that Moshi maps, so a selection set through
         * the interface is what gets serialized back.
         */
        override var isElementSelected: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }

        /**
         * Joins the CipherKeys.getKey() prefix, a fixed path, cFolder (the JSON "tag") and the
         * item's thumb; for folder "a" and thumb "b.png" it yields prefix +
         * "lightfx/lightfx-elements/a/b.png". Nothing is inserted before "lightfx", so any
         * separator must come from the prefix.
         */
        override fun getAbsoluteUrl(k: CItem): String {
            return CipherKeys.getKey() + "lightfx/lightfx-elements/" + cFolder + "/" + k.iLinkThumb
        }
        @JsonClass(generateAdapter = true)
        data class Backgrounds(
            @Json(name = "startColor") var startColor: String,
            @Json(name = "endColor") var endColor: String
        )

        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "id") var id: Int,
            @Json(name = "name") var iName: String,
            @Json(name = "intensity") var iIntensity: Int = 0,
            @Json(name = "asset") var iLinkOrig: String,
            @Json(name = "isSelected") var isSelected: Boolean = false,
            @Json(name = "thumb") var iLinkThumb: String,
            @Json(name = "blendMode") var iBlendMode: String,
            @Json(name = "type") var type: String,
            var isLoading: Boolean = false,
            @Json(name = "isPremium") override var isPremium: Boolean
        ) : EffectItem {
            override val itemName: String
                get() = iName
            override val itemId: Int
                get() = id
            override var isItemSelected: Boolean
                get() = isSelected
                set(value) {
                    isSelected = value
                }
            /**
             * Forwards to isLoading, letting shared code mark an item while its asset is being
             * fetched.
             */
            override var itemIsLoading: Boolean
                get() = isLoading
                set(value) {
                    isLoading = value
                }
        }

    }
}
