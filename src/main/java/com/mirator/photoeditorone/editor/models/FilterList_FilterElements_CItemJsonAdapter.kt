/*
 * Converts a filter item between a JSON object and FilterList.FilterElements.CItem using Moshi. To
 * read, it loops over the object's keys and matches each one against a fixed table of names. Each
 * value goes into a nullable local, and a bit mask records which fields that have defaults were
 * present. After the object closes, it builds the item with either the plain constructor or a
 * cached reflective defaults constructor, then sets the two flags that are not constructor
 * arguments. To write, it emits all eleven keys in a fixed order.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterList_FilterElements_CItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterList.FilterElements.CItem>() {
  /**
   * These are the JSON keys in the order selectName reports them, so index n here is branch n in
   * fromJson. The keys "name", "asset" and "thumb" fill iName, iLink and iDummy. Indexes 2, 4 and
   * 7 also match the constructor positions that the mask bits stand for.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "intensity",
      "asset", "isSelected", "thumb", "type", "isLoading", "isPremium", "isItemSelected",
      "itemIsLoading")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<FilterList.FilterElements.CItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FilterList.FilterElements.CItem)"

  override fun fromJson(reader: JsonReader): FilterList.FilterElements.CItem {
    var id: Int? = null
    var iName: String? = null
    // Reflection cannot pass null to a primitive parameter, so these three start non-null. The
    // defaults constructor ignores the placeholder whenever the field's mask bit is still set.
    var iIntensity: Int? = 0
    var iLink: String? = null
    var isSelected: Boolean? = false
    var iDummy: String? = null
    var type: String? = null
    var isLoading: Boolean? = false
    // isPremium has no mask bit, so it is required and an absent key throws missingProperty.
    // isItemSelected and itemIsLoading stay null when absent.
    var isPremium: Boolean? = null
    var isItemSelected: Boolean? = null
    var itemIsLoading: Boolean? = null
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any known key throws unexpectedNull at once, instead of being treated as
        // a missing key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> iName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iName", "name",
            reader)
        2 -> {
          iIntensity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iIntensity",
              "intensity", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> iLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iLink", "asset",
            reader)
        4 -> {
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "isSelected", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> iDummy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iDummy", "thumb",
            reader)
        6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        7 -> {
          isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading",
              "isLoading", reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> isPremium = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPremium",
            "isPremium", reader)
        9 -> isItemSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isItemSelected",
            "isItemSelected", reader)
        10 -> itemIsLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemIsLoading",
            "itemIsLoading", reader)
      }
    }
    reader.endObject()
    // -149 means every parameter with a default was read, so the constructor is called directly
    val item: FilterList.FilterElements.CItem = if (mask0 == -149) {
      FilterList.FilterElements.CItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          iName = iName ?: throw Util.missingProperty("iName", "name", reader),
          iIntensity = iIntensity as Int,
          iLink = iLink ?: throw Util.missingProperty("iLink", "asset", reader),
          isSelected = isSelected as Boolean,
          iDummy = iDummy ?: throw Util.missingProperty("iDummy", "thumb", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          isLoading = isLoading as Boolean,
          isPremium = isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader)
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in what was not read
      val localConstructor: Constructor<FilterList.FilterElements.CItem> = this.constructorRef
          ?: FilterList.FilterElements.CItem::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments are the nine constructor parameters, then the mask, then null for the marker
      // slot. The Kotlin defaults constructor uses the declared default for each parameter whose
      // mask bit is 1. For example, with only intensity missing, mask0 is -1 - 16 - 128 = -145,
      // and the set bit 2 selects the default intensity.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          iName ?: throw Util.missingProperty("iName", "name", reader),
          iIntensity,
          iLink ?: throw Util.missingProperty("iLink", "asset", reader),
          isSelected,
          iDummy ?: throw Util.missingProperty("iDummy", "thumb", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          isLoading,
          isPremium ?: throw Util.missingProperty("isPremium", "isPremium", reader),
          mask0,
          null
      )
    }
    // These two are assigned after construction because they are not constructor parameters.
    // Inside apply, the bare names resolve to the locals, so an absent key keeps the value the
    // item already had.
    return item.apply {
      this.isItemSelected = isItemSelected ?: this.isItemSelected
      this.itemIsLoading = itemIsLoading ?: this.itemIsLoading
    }
  }

  /**
   * Every key is written, including the two flags set after construction, so the output holds all
   * keys that fromJson requires. A null item throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FilterList.FilterElements.CItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.iName)
    writer.name("intensity")
    intAdapter.toJson(writer, value_.iIntensity)
    writer.name("asset")
    stringAdapter.toJson(writer, value_.iLink)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("thumb")
    stringAdapter.toJson(writer, value_.iDummy)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isLoading")
    booleanAdapter.toJson(writer, value_.isLoading)
    writer.name("isPremium")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.name("isItemSelected")
    booleanAdapter.toJson(writer, value_.isItemSelected)
    writer.name("itemIsLoading")
    booleanAdapter.toJson(writer, value_.itemIsLoading)
    writer.endObject()
  }
}
