/*
 * Converts FilterItems to and from JSON through Moshi. fromJson reads the object's keys once,
 * matches each against a fixed option list, and hands each value to one of three shared int,
 * string and boolean adapters. After the object closes, it checks that every field was seen and
 * then builds the item. toJson writes all five keys in one fixed order. A null, in the JSON or as
 * the value to write, raises an exception and is never passed through.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterItemsJsonAdapter(moshi: Moshi) : JsonAdapter<FilterItems>() {
  /**
   * The order of these names fixes the indices that selectName returns and that the when branches
   * below depend on, so reordering them would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter_intensity", "filter_link", "filter_name",
      "is_local", "is_pro")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "intensity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isLocal")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FilterItems").append(')')
  }

  override fun fromJson(reader: JsonReader): FilterItems {
    var intensity: Int? = null
    var link: String? = null
    var name: String? = null
    var isLocal: Boolean? = null
    var isPro: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name, or -1 for a key not in options; for
      // example, an extra "filter_id" key goes to the -1 branch.
      when (reader.selectName(options)) {
        0 -> {
          intensity = intAdapter.fromJson(reader)
          // An explicit JSON null for a key that is present fails at once, before the object ends;
          // a key that is absent is caught later by the missingProperty checks.
          if (intensity == null) {
            throw Util.unexpectedNull("intensity", "filter_intensity",
                reader)
          }
        }
        1 -> {
          link = stringAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "filter_link", reader)
          }
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "filter_name", reader)
          }
        }
        3 -> {
          isLocal = booleanAdapter.fromJson(reader)
          if (isLocal == null) {
            throw Util.unexpectedNull("isLocal", "is_local", reader)
          }
        }
        4 -> {
          isPro = booleanAdapter.fromJson(reader)
          if (isPro == null) {
            throw Util.unexpectedNull("isPro", "is_pro", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so that the next hasNext call starts at the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so the whole object has been read before any absent
    // key is reported.
    if (intensity == null) {
      throw Util.missingProperty("intensity", "filter_intensity", reader)
    }
    if (link == null) {
      throw Util.missingProperty("link", "filter_link", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "filter_name", reader)
    }
    if (isLocal == null) {
      throw Util.missingProperty("isLocal", "is_local", reader)
    }
    if (isPro == null) {
      throw Util.missingProperty("isPro", "is_pro", reader)
    }
    // Each local is smart-cast to non-null here because of the checks above.
    return FilterItems(
        intensity = intensity,
        link = link,
        name = name,
        isLocal = isLocal,
        isPro = isPro
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterItems?) {
    // Only non-null items are written; a caller that needs to write null has to use the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter_intensity")
    intAdapter.toJson(writer, value_.intensity)
    writer.name("filter_link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("filter_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("is_local")
    booleanAdapter.toJson(writer, value_.isLocal)
    writer.name("is_pro")
    booleanAdapter.toJson(writer, value_.isPro)
    writer.endObject()
  }
}
