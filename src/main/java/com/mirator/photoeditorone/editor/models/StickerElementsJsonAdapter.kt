/*
 * Converts StickerElements to and from a JSON object whose only known key is "stickerElements".
 * The list under that key is handed to a Moshi adapter for List<StickerElement>, built once in the
 * constructor. fromJson scans the object's keys, keeps the last value seen for that key and skips
 * every other key before building the result. toJson writes that single key back.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StickerElementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StickerElements>() {
    /**
     * selectName returns the index of the matched key, 0 for "stickerElements", or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stickerElements")

    private val listOfStickerElementAdapter: JsonAdapter<List<StickerElements.StickerElement>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StickerElements.StickerElement::class.java),
            emptySet(), "stickerElements"
        )

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("StickerElements")
            append(')')
        }

    override fun fromJson(reader: JsonReader): StickerElements {
        var stickerElements: List<StickerElements.StickerElement>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under this key throws instead of being stored.
                0 -> stickerElements = listOfStickerElementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stickerElements", "stickerElements", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty throws, so an input of {} fails rather than
        // giving an empty catalogue.
        return StickerElements(
            stickerElements = stickerElements
                ?: throw Util.missingProperty(
                    "stickerElements",
                    "stickerElements", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: StickerElements?) {
        // A null value is refused here; wrapping the adapter with nullSafe() is what lets a null
        // be written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("stickerElements")
        listOfStickerElementAdapter.toJson(writer, value_.stickerElements)
        writer.endObject()
    }
}
