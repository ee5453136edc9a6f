/*
 * Converts a TextElement to and from a JSON object with the keys cId, cName, cIcon and cItems,
 * using delegate adapters obtained once from the Moshi instance at construction. Reading gathers
 * each known key into a nullable local, skips unknown keys, then builds the object only when all
 * four were found. Writing emits the four keys in a fixed order, and the cItems list is handed to
 * a list adapter that converts each element with the adapter Moshi resolves for CItem.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextElements_TextElementJsonAdapter(moshi: Moshi) : JsonAdapter<TextElements.TextElement>() {
    /**
     * The index of each name here is the number selectName returns, so the branches in fromJson
     * depend on this order; cIcon has no adapter of its own and reuses the string one.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cId", "cName", "cIcon", "cItems")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),"cId")
/**
 * Shared by cName and cIcon because both are strings; the last argument only labels the first
 * field it was requested for.
 */
private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cName")
/**
 * The list adapter is built for the List type of CItem.
 */
private val listOfCItemAdapter: JsonAdapter<List<TextElements.TextElement.CItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextElements.TextElement.CItem::class.java),
emptySet(), "cItems")
    override fun toString(): String {
        // The capacity 46 matches the result exactly: 21 characters of prefix, 24 of class name
        // and one closing parenthesis.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(").append("TextElements.TextElement").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): TextElements.TextElement {
        // Each local starts null, so after the loop a null means the key never appeared, which is
        // reported as missing rather than as an explicit null.
        var cId: Int? = null
        var cName: String? = null
        var cIcon: String? = null
        var cItems: List<TextElements.TextElement.CItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any known key throws at once instead of being
                    // stored, because the constructor below receives only non-null values.
                    cId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cId", "cId", reader)                }
                1 -> {
                    cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cName", "cName", reader)                }
                2 -> {
                    cIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cIcon", "cIcon", reader)                }
                3 -> {
                    // If a key repeats, its branch simply overwrites the local, so the last
                    // occurrence wins.
                    cItems = listOfCItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cItems", "cItems", reader)                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Absent keys are checked only after the object is closed, and the first absent one in the
        // order cId, cName, cIcon, cItems is the one that throws.
        reader.endObject()
        return TextElements.TextElement(
            cId = cId ?: throw Util.missingProperty("cId", "cId", reader),
            cName = cName ?: throw Util.missingProperty("cName", "cName", reader),
            cIcon = cIcon ?: throw Util.missingProperty("cIcon", "cIcon", reader),
            cItems = cItems ?: throw Util.missingProperty("cItems", "cItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextElements.TextElement?) {
        // Null is refused here, so writing a nullable TextElement needs the wrapper named in the
        // message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys go out in the same order as the options list, so feeding this output back to
        // fromJson restores the same four values.
        writer.beginObject()
        writer.name("cId")
        intAdapter.toJson(writer, value_.cId)
        writer.name("cName")
        stringAdapter.toJson(writer, value_.cName)
        writer.name("cIcon")
        stringAdapter.toJson(writer, value_.cIcon)
        writer.name("cItems")
        listOfCItemAdapter.toJson(writer, value_.cItems)
        writer.endObject()
    }
}
