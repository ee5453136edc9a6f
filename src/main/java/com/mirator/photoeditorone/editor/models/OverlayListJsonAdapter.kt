/*
 * Converts an OverlayList to and from a JSON object whose only recognised key is
 * "overlayElements". Reading walks the object's keys, hands the array to the list adapter, and
 * builds the OverlayList once the object closes. Writing emits that same single key. Each element
 * is converted by whatever adapter the supplied Moshi instance resolves for OverlayElement.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement

/**
 * Moshi will call this adapter and render json
 * Overrides the write and read function
 */
class OverlayListJsonAdapter(moshi: Moshi) : JsonAdapter<OverlayList>() {

    /**
     * selectName returns 0 for "overlayElements" and -1 for any other key.
     */
    private val options = JsonReader.Options.of("overlayElements")

    /**
     * Resolved once at construction and reused on every call; the final argument is the property
     * name Moshi puts in its error messages.
     */
    private val listOfOverlayElementAdapter = moshi.adapter<List<OverlayElement>>(
        Types.newParameterizedType(
            List::class.java,
            OverlayElement::class.java
        ),
        emptySet(), "overlayElements"
    )

    override fun fromJson(reader: JsonReader): OverlayList {
        var overlayElements: List<OverlayElement>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of being stored; if the key appears
                    // twice, the later value replaces the earlier one.
                    overlayElements = listOfOverlayElementAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "overlayElements", "overlayElements", reader
                    )
                }
                else -> {
                    // Both the unmatched name and its value must be consumed, or the reader would
                    // be left mid-entry for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws here, after endObject. toMutableList gives OverlayList its own
        // mutable copy of the decoded list.
        return OverlayList(
            overlayElements?.toMutableList() ?: throw Util.missingProperty("overlayElements", "overlayElements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OverlayList?) {
        // Null is rejected; callers that need null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("overlayElements")
            listOfOverlayElementAdapter.toJson(writer, value.overlayElements)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OverlayList)"
    }
}
