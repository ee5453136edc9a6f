/*
 * Converts FilterList.Backgrounds to and from a JSON object with two required string keys,
 * "startColor" and "endColor". fromJson reads the keys in any order into nullable locals and
 * builds the object only after the closing brace, so a missing key is caught once the whole object
 * has been read. toJson writes both keys back in a fixed order through the same string adapter.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterList_BackgroundsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterList.Backgrounds>() {
  /**
   * The positions here are what selectName returns, so 0 means startColor and 1 means endColor;
   * reordering the names would swap the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startColor", "endColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startColor")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FilterList.Backgrounds").append(')') }

  override fun fromJson(reader: JsonReader): FilterList.Backgrounds {
    var startColor: String? = null
    var endColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails here at once, while a key that never appears fails later
            // as a missing property. A repeated key overwrites the earlier value.
            startColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startColor",
                "startColor", reader)
        }
        1 -> {
            endColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endColor",
                "endColor", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterList.Backgrounds(
        startColor = startColor ?: throw Util.missingProperty("startColor", "startColor", reader),
        endColor = endColor ?: throw Util.missingProperty("endColor", "endColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterList.Backgrounds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startColor")
    stringAdapter.toJson(writer, value_.startColor)
    writer.name("endColor")
    stringAdapter.toJson(writer, value_.endColor)
    writer.endObject()
  }
}
