/*
 * Converts a Backgrounds value to and from a JSON object with two string keys, startColor and
 * endColor. Both keys must be present and non-null when reading; a null value throws as soon as it
 * is read, and a missing key throws after the object closes. Unknown keys are skipped along with
 * their values. Writing always emits both keys in the same order.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement.Backgrounds

class OverlayList_OverlayElement_BackgroundsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Backgrounds>() {
    private val options = JsonReader.Options.of("startColor", "endColor")

    /**
     * A single String adapter handles both colours; "startColor" only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "startColor"
    )

    override fun fromJson(reader: JsonReader): Backgrounds {
        var startColor: String? = null
        var endColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value.
                0 -> startColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startColor", "startColor", reader)
                1 -> endColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endColor", "endColor", reader)
            }
        }
        reader.endObject()
        // Reaching this point with either local still null means the key never appeared, which
        // raises a missing-property error.
        return Backgrounds(
            startColor ?: throw Util.missingProperty("startColor", "startColor", reader),
            endColor ?: throw Util.missingProperty("endColor", "endColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Backgrounds?) {
        // Null is rejected; callers must use nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startColor")
        stringAdapter.toJson(writer, value.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value.endColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OverlayList.OverlayElement.Backgrounds)"
    }
}
