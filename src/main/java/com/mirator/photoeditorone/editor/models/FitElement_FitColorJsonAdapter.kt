/*
 * Reads and writes a FitElement.FitColor as a JSON object with the keys cName, cOrig, cThumb and
 * cInvert. fromJson matches each key by its position in options, fills local variables, and uses a
 * bit mask to record which properties that have defaults were seen. That mask then decides whether
 * the plain constructor or a reflectively found defaults constructor builds the result.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FitElement_FitColorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FitElement.FitColor>() {
  /**
   * The order here is the index that selectName returns, so it must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cName", "cOrig", "cThumb",
      "cInvert")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cOrig")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cInvert")

  /**
   * This is set after the first reflective lookup and then reused; it is volatile so that a
   * reference stored by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<FitElement.FitColor>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FitElement.FitColor").append(')') }

  override fun fromJson(reader: JsonReader): FitElement.FitColor {
    var cName: String? = null
    var cOrig: String? = null
    var cThumb: String? = null
    var cInvert: Boolean = false
    // The mask starts with every bit set. Bits 0, 2 and 3 are cleared when cName, cThumb and
    // cInvert are read, and bit 1, for the required cOrig, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here, unlike cOrig and cInvert, which throw on null.
          cName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cOrig = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cOrig", "cOrig", reader)
        }
        2 -> {
          cThumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cInvert = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("cInvert", "cInvert", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff2 means bits 0, 2 and 3 are all clear. For example, a body with only cOrig and
    // cName leaves mask0 at 0xfffffffe, so the else branch passes that mask and the constructor
    // applies defaults for cThumb and cInvert.
    if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FitElement.FitColor(
          cName = cName,
          cOrig = cOrig ?: throw Util.missingProperty("cOrig", "cOrig", reader),
          cThumb = cThumb,
          cInvert = cInvert
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          FitElement.FitColor::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // A missing cOrig throws while the arguments are evaluated, before the constructor runs.
      return localConstructor.newInstance(
          cName,
          cOrig ?: throw Util.missingProperty("cOrig", "cOrig", reader),
          cThumb,
          cInvert,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the four keys in a fixed order; a null value needs the adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: FitElement.FitColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cName")
    nullableStringAdapter.toJson(writer, value_.cName)
    writer.name("cOrig")
    stringAdapter.toJson(writer, value_.cOrig)
    writer.name("cThumb")
    nullableStringAdapter.toJson(writer, value_.cThumb)
    writer.name("cInvert")
    booleanAdapter.toJson(writer, value_.cInvert)
    writer.endObject()
  }
}
