/*
 * Converts OverlayList.OverlayElement.CItem to and from JSON with Moshi, mapping the JSON keys
 * name, asset and thumb onto the properties iName, iLinkOrig and iLinkThumb. fromJson reads keys
 * in any order into local nullable variables and tracks in a bit mask which parameters that have
 * defaults were supplied. It then builds the item with the plain constructor, or with a
 * defaults-aware constructor found by reflection and cached in constructorRef. isItemSelected and
 * itemIsLoading are not constructor arguments and are assigned afterwards. toJson writes all
 * twelve keys in a fixed order, so fromJson can read its output back.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OverlayList_OverlayElement_CItemJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayList.OverlayElement.CItem>() {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * match the when branches in fromJson; for example "intensity" is third and is handled by
     * branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id", "name", "intensity", "asset", "isSelected", "thumb", "blendMode", "type",
            "isLoading", "isPremium", "isItemSelected", "itemIsLoading")
    /**
     * Each adapter is fetched once from moshi when the adapter is built, and each one serves every
     * field of its value type for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    /**
     * Holds the reflective constructor after its first lookup so later calls reuse it; volatile
     * makes a value written by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<OverlayList.OverlayElement.CItem>? = null
    override fun fromJson(reader: JsonReader): OverlayList.OverlayElement.CItem {
        var id: Int? = null
        var iName: String? = null
        // Placeholder: it reaches the item only if the key was read, because otherwise its mask
        // bit makes the constructor apply its own default.
        var iIntensity: Int? = 0
        var iLinkOrig: String? = null
        var isSelected: Boolean? = false
        var iLinkThumb: String? = null
        var iBlendMode: String? = null
        var type: String? = null
        var isLoading: Boolean? = false
        var isPremium: Boolean? = null
        var isItemSelected: Boolean? = null
        var itemIsLoading: Boolean? = null
        // All bits set means every default still applies; reading intensity, isSelected or
        // isLoading clears bit 2, 4 or 8, which are those parameters' positions in the
        // constructor.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected for every key, including the ones whose
                    // parameters have defaults.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    iName = stringAdapter.fromJson(reader)
                    if (iName == null) {
                        throw Util.unexpectedNull("iName", "name", reader)
                    }
                }
                2 -> {
                    iIntensity = intAdapter.fromJson(reader)
                    if (iIntensity == null) {
                        throw Util.unexpectedNull("iIntensity", "intensity", reader)
                    }
                    // Clears bit 2 (value 4) because intensity was supplied and its default is no
                    // longer needed.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    iLinkOrig = stringAdapter.fromJson(reader)
                    if (iLinkOrig == null) {
                        throw Util.unexpectedNull("iLinkOrig", "asset", reader)
                    }
                }
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    iLinkThumb = stringAdapter.fromJson(reader)
                    if (iLinkThumb == null) {
                        throw Util.unexpectedNull("iLinkThumb", "thumb", reader)
                    }
                }
                6 -> {
                    iBlendMode = stringAdapter.fromJson(reader)
                    if (iBlendMode == null) {
                        throw Util.unexpectedNull("iBlendMode", "blendMode", reader)
                    }
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                8 -> {
                    isLoading = booleanAdapter.fromJson(reader)
                    if (isLoading == null) {
                        throw Util.unexpectedNull("isLoading", "isLoading", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    isPremium = booleanAdapter.fromJson(reader)
                    if (isPremium == null) {
                        throw Util.unexpectedNull("isPremium", "isPremium", reader)
                    }
                }
                10 -> {
                    isItemSelected = booleanAdapter.fromJson(reader)
                    if (isItemSelected == null) {
                        throw Util.unexpectedNull("isItemSelected", "isItemSelected", reader)
                    }
                }
                11 -> {
                    itemIsLoading = booleanAdapter.fromJson(reader)
                    if (itemIsLoading == null) {
                        throw Util.unexpectedNull("itemIsLoading", "itemIsLoading", reader)
                    }
                }
            }
        }
        // The closing brace is consumed before any constructor runs.
        reader.endObject()
        val result: OverlayList.OverlayElement.CItem
        // The mask equals 0xfffffeeb exactly when bits 2, 4 and 8 were all cleared, meaning all
        // three defaulted values were read, so the plain constructor can take them. For example,
        // JSON without isLoading leaves bit 8 set, the mask is 0xffffffeb, and the else branch
        // runs instead.
        if (mask == 0xfffffeeb.toInt()) {
            result = OverlayList.OverlayElement.CItem(
                    id ?: throw Util.missingProperty(
                            "id",
                            "id",
                            reader
                    ),
                    iName ?: throw Util.missingProperty(
                            "iName",
                            "name",
                            reader
                    ),
                    iIntensity!!,
                    iLinkOrig ?: throw Util.missingProperty(
                            "iLinkOrig",
                            "asset",
                            reader
                    ),
                    isSelected!!,
                    iLinkThumb ?: throw Util.missingProperty(
                            "iLinkThumb",
                            "thumb",
                            reader
                    ),
                    iBlendMode ?: throw Util.missingProperty(
                            "iBlendMode",
                            "blendMode",
                            reader
                    ),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    isLoading!!,
                    isPremium ?: throw Util.missingProperty(
                            "isPremium",
                            "isPremium",
                            reader
                    )
            )
        } else {
            // Looks up the constructor that takes the ten values plus the mask and a marker. The
            // mask tells it which of intensity, isSelected and isLoading to replace with defaults,
            // so their placeholder values are ignored.
            var localConstructor: Constructor<OverlayList.OverlayElement.CItem>? = this.constructorRef
            val constructorTemp = localConstructor ?: OverlayList.OverlayElement.CItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Fields without defaults still throw missingProperty when absent; the trailing null
            // fills the marker parameter.
            result = constructorTemp.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    iName ?: throw Util.missingProperty("iName", "name", reader),
                    iIntensity,
                    iLinkOrig ?: throw Util.missingProperty("iLinkOrig", "asset", reader),
                    isSelected,
                    iLinkThumb ?: throw Util.missingProperty("iLinkThumb", "thumb", reader),
                    iBlendMode ?: throw Util.missingProperty("iBlendMode", "blendMode", reader),
                    type ?: throw Util.missingProperty("type", "type", reader),
                    isLoading,
                    isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
                    mask,
                    null // DefaultConstructorMarker
            )
        }

        // These two keys are applied after construction; when a key was absent, the value the
        // constructor left in place is kept.
        result.isItemSelected = isItemSelected ?: result.isItemSelected
        result.itemIsLoading = itemIsLoading ?: result.itemIsLoading
        return result
    }

    /**
     * Writes every property, including the two assigned after construction, under the same key
     * names that fromJson matches.
     */
    override fun toJson(writer: JsonWriter, value_: OverlayList.OverlayElement.CItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.iName)
        writer.name("intensity")
        intAdapter.toJson(writer, value_.iIntensity)
        writer.name("asset")
        stringAdapter.toJson(writer, value_.iLinkOrig)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("thumb")
        stringAdapter.toJson(writer, value_.iLinkThumb)
        writer.name("blendMode")
        stringAdapter.toJson(writer, value_.iBlendMode)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("isLoading")
        booleanAdapter.toJson(writer, value_.isLoading)
        writer.name("isPremium")
        booleanAdapter.toJson(writer, value_.isPremium)
        writer.name("isItemSelected")
        booleanAdapter.toJson(writer, value_.isItemSelected)
        writer.name("itemIsLoading")
        booleanAdapter.toJson(writer, value_.itemIsLoading)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OverlayList.OverlayElement.CItem)"
}
