/*
 * Converts FitElement to and from a JSON object with one required "fitColors" array. Each element
 * of the array is handled by the list adapter that Moshi supplies. Unknown keys are skipped, and a
 * missing or null array throws.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FitElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FitElement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fitColors")

  /**
   * Passing the parameterized List<FitColor> type makes Moshi return a list adapter that decodes
   * each entry with its FitColor adapter.
   */
  private val listOfFitColorAdapter: JsonAdapter<List<FitElement.FitColor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FitElement.FitColor::class.java), emptySet(), "fitColors")

  override fun toString(): String = "GeneratedJsonAdapter(FitElement)"

  override fun fromJson(reader: JsonReader): FitElement {
    var fitColors: List<FitElement.FitColor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fitColors = listOfFitColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitColors",
            "fitColors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so a missing key is reported only once the whole object has
    // been consumed.
    return FitElement(
        fitColors = fitColors ?: throw Util.missingProperty("fitColors", "fitColors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FitElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fitColors")
    listOfFitColorAdapter.toJson(writer, value_.fitColors)
    writer.endObject()
  }
}
