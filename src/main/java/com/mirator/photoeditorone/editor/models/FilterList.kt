/*
 * Models a filter catalogue read from JSON through Moshi: a FilterList holds filter groups, each
 * with a gradient background and a list of items. Groups and items also implement EffectElement
 * and EffectItem, whose properties are views onto the same backing fields, so selection or loading
 * state set through an interface is the state that would be written back to JSON. The group builds
 * each item's URL, since the folder tag lives on the group and the file name on the item.
 */
package com.mirator.photoeditorone.editor.models

import ai.prinolix.cipher.CipherKeys
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterList(
    @Json(name = "filterElements") var filterElements: List<FilterElements>
) {
    @JsonClass(generateAdapter = true)
    data class FilterElements(
        @Json(name = "id") var cId: Int,
        @Json(name = "name") var cName: String,
        @Json(name = "tag") var cFolder: String,
        @Json(name = "isSelected") var isSelected: Boolean = false,
        @Json(name = "background") var background: Backgrounds,
        @Json(name = "items") var cItems: List<CItem>
    ) : EffectElement<FilterElements.CItem> {

        override val elementId: Int
            get() = cId

        override val elementName: String
            get() = cName

        override val elementItems: List<CItem>
            get() = cItems

        /**
         * The setter writes isSelected, which is serialized under "isSelected", so selection
         * changes made through EffectElement persist if the list is re-encoded.
         */
        override var isElementSelected: Boolean
            get() = isSelected
            set(value) {
                isSelected = value
            }


        /**
         * Joins the CipherKeys.getKey() prefix, a fixed path, the group's tag and the item's thumb
         * value (not its asset field); e.g. tag "warm" and thumb "a.png" give prefix +
         * "filter/filter-elements/warm/a.png".
         */
        override fun getAbsoluteUrl(k: CItem): String {
            return CipherKeys.getKey() + "filter/filter-elements/" + cFolder + "/" + k.iDummy
        }


        @JsonClass(generateAdapter = true)
        data class CItem(
            @Json(name = "id") var id: Int,
            @Json(name = "name") var iName: String,
            @Json(name = "intensity") var iIntensity: Int = 0,
            @Json(name = "asset") var iLink: String,
            @Json(name = "isSelected") var isSelected: Boolean = false,
            @Json(name = "thumb") var iDummy: String,
            @Json(name = "type") var type: String,
            var isLoading: Boolean = false,
            @Json(name = "isPremium") override var isPremium: Boolean,
        ) : EffectItem {
            override val itemId: Int
                get() = id
            override val itemName: String
                get() = iName
            override var isItemSelected: Boolean
                get() = isSelected
                set(value) {
                    isSelected = value
                }
            override var itemIsLoading: Boolean
                get() = isLoading
                set(value) {
                    isLoading = value
                }
        }
    }

    /**
     * Colors stay as raw strings here and are not parsed or validated.
     */
    @JsonClass(generateAdapter = true)
    data class Backgrounds(
        @Json(name = "startColor") var startColor: String,
        @Json(name = "endColor") var endColor: String
    )
}
