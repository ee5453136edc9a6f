/*
 * Converts a StickerElement to and from a JSON object whose keys differ from the Kotlin property
 * names: id maps to cId, name to cName, tag to cFolder, thumb to tFolder and items to cItems. Each
 * value is read and written by an adapter taken from the Moshi instance at construction. The items
 * list is handled by the list adapter Moshi supplies for CItem. Reading gathers the keys in any
 * order and builds the object only after the whole JSON object is consumed, so all seven keys are
 * required.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement
import com.mirator.photoeditorone.editor.models.StickerElements.StickerElement.CItem

public class StickerElements_StickerElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<StickerElement>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson use that
   * position to pick the field, so the two orders must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isPremium", "name", "color",
      "tag", "thumb", "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPremium")

  /**
   * One String adapter is shared by all four string properties: name, color, tag and thumb.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cName")

  /**
   * Each list element is read and written by whatever adapter Moshi resolves for CItem.
   */
  private val listOfCItemAdapter: JsonAdapter<List<CItem>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, CItem::class.java), emptySet(), "cItems")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StickerElements.StickerElement").append(')')
      }

  public override fun fromJson(reader: JsonReader): StickerElement {
    // A null local means the key has not been seen yet; if a key appears twice, the later value
    // overwrites the earlier one.
    var cId: Int? = null
    var isPremium: Boolean? = null
    var cName: String? = null
    var color: String? = null
    var cFolder: String? = null
    var tFolder: String? = null
    var cItems: List<CItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null fails here at once, and the error names both
          // the property and the key, for example cId and id.
          cId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cId", "id", reader)
        }
        1 -> {
          isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium",
              "isPremium", reader)
        }
        2 -> {
          cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cName", "name",
              reader)
        }
        3 -> {
          color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
        }
        4 -> {
          cFolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cFolder", "tag",
              reader)
        }
        5 -> {
          tFolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tFolder", "thumb",
              reader)
        }
        6 -> {
          cItems = listOfCItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cItems",
              "items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key together with its whole value, nested objects included, so extra
          // server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only here, and the first missing key in constructor order is
    // the one reported.
    return StickerElement(
        cId = cId ?: throw Util.missingProperty("cId", "id", reader),
        isPremium = isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
        cName = cName ?: throw Util.missingProperty("cName", "name", reader),
        color = color ?: throw Util.missingProperty("color", "color", reader),
        cFolder = cFolder ?: throw Util.missingProperty("cFolder", "tag", reader),
        tFolder = tFolder ?: throw Util.missingProperty("tFolder", "thumb", reader),
        cItems = cItems ?: throw Util.missingProperty("cItems", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StickerElement?) {
    if (value_ == null) {
      // Writing a null top-level value needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in a fixed order using the JSON names, so fromJson can read the output
    // back.
    writer.name("id")
    intAdapter.toJson(writer, value_.cId)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.name("name")
    stringAdapter.toJson(writer, value_.cName)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.cFolder)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.tFolder)
    writer.name("items")
    listOfCItemAdapter.toJson(writer, value_.cItems)
    writer.endObject()
  }
}
