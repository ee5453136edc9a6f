/*
 * Reads and writes TextElements as a JSON object with a single textAssets key, delegating the list
 * itself to a Moshi adapter for List<TextElement> obtained in the constructor. Unknown keys are
 * skipped. Both a null and an absent textAssets value end in an exception rather than an empty
 * list.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.TextElements.TextElement

class TextElementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextElements>() {
    private val options: JsonReader.Options = JsonReader.Options.of("textAssets")

    private val listOfTextElementAdapter: JsonAdapter<List<TextElement>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextElement::class.java), emptySet(), "textAssets")

    override fun toJson(writer: JsonWriter, value_: TextElements?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textAssets")
        listOfTextElementAdapter.toJson(writer, value_.textAssets)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TextElements {
        reader.beginObject()
        var textAssets: List<TextElement>? = null
        while (reader.hasNext()) {
            // selectName returns 0 for textAssets and -1 for any other key; if textAssets appears
            // twice, the later value replaces the earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    textAssets = listOfTextElementAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textAssets", "textAssets", reader)
                }
            }
        }
        reader.endObject()
        return textAssets?.let {
            TextElements(
                textAssets = it
            )
        } ?: throw Util.missingProperty("textAssets", "textAssets", reader)
    }

    override fun toString(): String {
        // Capacity 34 is exactly the length of the appended text.
        return buildString(34) {
            append("GeneratedJsonAdapter(TextElements)")
        }
    }
}
