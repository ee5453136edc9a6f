/*
 * Converts AdjustDetailModel to and from JSON with Moshi. fromJson reads known keys through the
 * String, Int and Boolean adapters and records in a bit mask which defaulted properties appeared.
 * It then calls the primary constructor directly, or, when some of those properties were absent,
 * the synthetic defaults constructor, which it looks up by reflection and caches. toJson always
 * writes all five keys, using "is_pro" for isPremium.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdjustDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdjustDetailModel>() {
  /**
   * Key order fixes the indexes selectName returns below: 0 for title through 4 for is_pro.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image",
      "seekBarProgress", "isSelected", "is_pro")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "seekBarProgress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  /**
   * Filled on the first fromJson call that needs defaults; later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<AdjustDetailModel>? = null

  public override fun toString(): String =
      buildString(39) {
        append("GeneratedJsonAdapter(").append("AdjustDetailModel").append(')') }

  public override fun fromJson(reader: JsonReader): AdjustDetailModel {
    var seekBarProgress = 0
    var isSelected = false
    var isPremium = false
    // -1 has every bit set. Bits 2, 3 and 4 stand for seekBarProgress, isSelected and isPremium,
    // and each is cleared when its key is read, so a bit still set tells the defaults constructor
    // to use that property's default.
    var mask = -1
    var title: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property throws instead of being stored.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        2 -> {
          seekBarProgress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seekBarProgress",
              "seekBarProgress", reader)
          // This is a Java int: 0xFFFF_FFFB.toInt()
          mask = mask and 0xFFFFFFFB.toInt() 
        }
        3 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          // This is a Java int: 0xFFFF_FFF7.toInt()
          mask = mask and 0xFFFFFFF7.toInt() 
        }
        4 -> {
          isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium",
              "is_pro", reader)
          // This is a Java int: 0xFFFF_FFEF.toInt()
          mask = mask and 0xFFFFFFEF.toInt() 
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value are skipped, so unknown keys are ignored rather than
          // failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE3 is -1 with bits 2 to 4 cleared, meaning all three defaulted keys were present.
    // For example, JSON with only title, image and seekBarProgress ends with mask 0xFFFFFFFB, so
    // the reflective path runs and isSelected and isPremium take their defaults.
    if (mask == 0xFFFFFFE3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AdjustDetailModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        seekBarProgress = seekBarProgress,
        isSelected = isSelected,
        isPremium = isPremium
      )
    }
    // Reflectively invoke the synthetic defaults constructor marked as @DefaultConstructorMarker
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        AdjustDetailModel::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Passes the mask and then null for the DefaultConstructorMarker parameter; a missing title or
    // image still throws before the call.
    return localConstructor.newInstance(
      title ?: throw Util.missingProperty("title", "title", reader),
      image ?: throw Util.missingProperty("image", "image", reader),
      seekBarProgress,
      isSelected,
      isPremium,
      mask,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdjustDetailModel?) {
    (value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")).apply {
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("seekBarProgress")
    intAdapter.toJson(writer, value_.seekBarProgress)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("is_pro")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.endObject()
    }
  }
}
