/*
 * Converts a CItem to and from a JSON object of seven string fields, all handled by one string
 * adapter taken from Moshi. Reading matches each key by its index in the options list, keeps it in
 * a nullable local, skips unknown keys, and builds the CItem only when all seven were present and
 * non-null. Names are matched exactly, so a key spelled any other way is treated as unknown and
 * skipped, which leaves that field missing. Writing emits the same seven keys in the same order.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TextElements_TextElement_CItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextElements.TextElement.CItem>() {
    /**
     * selectName returns a key's position in this list, from 0 for iText to 6 for
     * iBacgroundOpacity, and the when branches in fromJson switch on it; reordering the list would
     * send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "iText", "iFontSize", "iFontFamily", "iFontColor", "iBackgroundColor", "iBackgroundType", "iBacgroundOpacity"
    )
    /**
     * One adapter serves all seven fields because each is a string; the iText label only names the
     * first field it was requested for.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "iText")

    override fun toString(): String {
        // The capacity 52 equals the output length: 21 characters of prefix, 30 of the class name
        // and one closing parenthesis.
        return StringBuilder(52)
            .append("GeneratedJsonAdapter(").append("TextElements.TextElement.CItem").append(
                ')'
            )
            .toString()
    }

    override fun fromJson(reader: JsonReader): TextElements.TextElement.CItem {
        // A null here marks a key not yet seen, which lets the end of fromJson tell a missing key
        // apart from one that was read.
        var iText: String? = null
        var iFontSize: String? = null
        var iFontFamily: String? = null
        var iFontColor: String? = null
        var iBackgroundColor: String? = null
        var iBackgroundType: String? = null
        var iBacgroundOpacity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the seven keys fails at once with an
                    // unexpected-null error, since CItem is built only from non-null strings.
                    iText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iText", "iText", reader
                    )
                }

                1 -> {
                    // The string adapter reads through nextString, so a JSON number such as 14 is
                    // accepted here and stored as the text "14".
                    iFontSize = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iFontSize", "iFontSize", reader
                    )
                }

                2 -> {
                    iFontFamily = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iFontFamily", "iFontFamily", reader
                    )
                }

                3 -> {
                    iFontColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iFontColor", "iFontColor", reader
                    )
                }

                4 -> {
                    iBackgroundColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "iBackgroundColor",
                            "iBackgroundColor",
                            reader
                        )
                }

                5 -> {
                    iBackgroundType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "iBackgroundType",
                            "iBackgroundType",
                            reader
                        )
                }

                6 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    iBacgroundOpacity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iBacgroundOpacity", "iBacgroundOpacity", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are detected only after the object is closed, and the first absent one in
        // constructor order, starting with iText, is the one reported.
        reader.endObject()
        return TextElements.TextElement.CItem(
            iText = iText ?: throw Util.missingProperty("iText", "iText", reader),
            iFontSize = iFontSize ?: throw Util.missingProperty(
                "iFontSize", "iFontSize",
                reader
            ),
            iFontFamily = iFontFamily ?: throw Util.missingProperty(
                "iFontFamily", "iFontFamily",
                reader
            ),
            iFontColor = iFontColor ?: throw Util.missingProperty(
                "iFontColor", "iFontColor",
                reader
            ),
            iBackgroundColor = iBackgroundColor ?: throw Util.missingProperty(
                "iBackgroundColor", "iBackgroundColor", reader
            ),
            iBackgroundType = iBackgroundType ?: throw Util.missingProperty(
                "iBackgroundType",
                "iBackgroundType", reader
            ),
            iBacgroundOpacity = iBacgroundOpacity ?: throw Util.missingProperty(
                "iBacgroundOpacity", "iBacgroundOpacity", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: TextElements.TextElement.CItem?) {
        // Null input is refused rather than written as JSON null; wrapping with nullSafe() allows
        // it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, in options order, so fromJson on this output finds all seven
        // keys and never raises a missing-property error.
        writer.beginObject()
        writer.name("iText")
        stringAdapter.toJson(writer, value_.iText)
        writer.name("iFontSize")
        stringAdapter.toJson(writer, value_.iFontSize)
        writer.name("iFontFamily")
        stringAdapter.toJson(writer, value_.iFontFamily)
        writer.name("iFontColor")
        stringAdapter.toJson(writer, value_.iFontColor)
        writer.name("iBackgroundColor")
        stringAdapter.toJson(writer, value_.iBackgroundColor)
        writer.name("iBackgroundType")
        stringAdapter.toJson(writer, value_.iBackgroundType)
        writer.name("iBacgroundOpacity")
        stringAdapter.toJson(writer, value_.iBacgroundOpacity)
        writer.endObject()
    }
}
