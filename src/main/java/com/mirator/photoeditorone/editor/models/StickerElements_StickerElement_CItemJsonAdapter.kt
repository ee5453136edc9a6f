/*
 * Converts a CItem to and from a JSON object with the keys name, asset and thumb, which map to
 * iLink, assetName and thumbName. All three values are strings read through one shared String
 * adapter. A key present with a JSON null fails at once. A missing key fails after the object is
 * consumed. Unknown keys are skipped.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement.CItem

public class StickerElements_StickerElement_CItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<CItem>() {
  /**
   * The positions in this list match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "asset", "thumb")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iLink")

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StickerElements.StickerElement.CItem").append(')') }

  public override fun fromJson(reader: JsonReader): CItem {
    // These stay null until their key is read, and a repeated key keeps its last value.
    var iLink: String? = null
    var assetName: String? = null
    var thumbName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iLink", "name",
              reader)
        }
        1 -> {
          assetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetName",
              "asset", reader)
        }
        2 -> {
          thumbName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbName",
              "thumb", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown key and its entire value, whatever its type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with name and thumb but no asset throws missingProperty for
    // assetName, with the JSON key asset.
    return CItem(
        iLink = iLink ?: throw Util.missingProperty("iLink", "name", reader),
        assetName = assetName ?: throw Util.missingProperty("assetName", "asset", reader),
        thumbName = thumbName ?: throw Util.missingProperty("thumbName", "thumb", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CItem?) {
    // A null CItem is rejected unless the adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.iLink)
    writer.name("asset")
    stringAdapter.toJson(writer, value_.assetName)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.thumbName)
    writer.endObject()
  }
}
