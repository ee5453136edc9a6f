/*
 * Converts FilterList.FilterElements to and from a JSON object whose keys differ from the property
 * names: "id", "name", "tag" and "items" feed cId, cName, cFolder and cItems. fromJson collects
 * each key into a nullable local and keeps a bit mask that records whether the defaulted
 * isSelected was seen. It then calls either the plain constructor or a reflective defaults
 * constructor cached in constructorRef. isElementSelected is not a constructor argument, so it is
 * assigned onto the built object afterwards. toJson writes all seven keys in a fixed order and
 * hands nested values to adapters obtained from the shared Moshi instance.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterList_FilterElementsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterList.FilterElements>() {
  /**
   * Positions 0 to 6 are what selectName returns, and they must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "tag", "isSelected",
      "background", "items", "isElementSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "cId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  private val backgroundsAdapter: JsonAdapter<FilterList.Backgrounds> =
      moshi.adapter(FilterList.Backgrounds::class.java, emptySet(), "background")

  /**
   * CItem is requested through a parameterized List type, so each element is converted by the
   * adapter Moshi provides for CItem.
   */
  private val listOfCItemAdapter: JsonAdapter<List<FilterList.FilterElements.CItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FilterList.FilterElements.CItem::class.java), emptySet(), "cItems")

  @Volatile
  private var constructorRef: Constructor<FilterList.FilterElements>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FilterList.FilterElements").append(')') }

  override fun fromJson(reader: JsonReader): FilterList.FilterElements {
    var cId: Int? = null
    var cName: String? = null
    var cFolder: String? = null
    var isSelected: Boolean = false
    var background: FilterList.Backgrounds? = null
    var cItems: List<FilterList.FilterElements.CItem>? = null
    var isElementSelected: Boolean? = null
    // Every bit starts set, which means "use the default". Only bit 3, for the fourth constructor
    // parameter isSelected, is ever cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            cId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cId", "id", reader)
        }
        1 -> {
            cName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cName", "name",
                reader)
        }
        2 -> {
            cFolder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cFolder", "tag",
                reader)
        }
        3 -> {
            isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                "isSelected", reader)
            // Clears bit 3: -1 and 0xfffffff7 gives 0xfffffff7, which tells the defaults
            // constructor that isSelected was supplied.
            mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
            background = backgroundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                "background", reader)
        }
        5 -> {
            cItems = listOfCItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cItems",
                "items", reader)
        }
        6 -> {
            isElementSelected = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isElementSelected", "isElementSelected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON that contains "isSelected" leaves mask at 0xfffffff7 and takes this direct
    // path. If "isSelected" is omitted, mask stays -1, and the reflective path lets the class
    // default replace the placeholder false.
    if (mask == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FilterList.FilterElements(
          cId = cId ?: throw Util.missingProperty("cId", "id", reader),
          cName = cName ?: throw Util.missingProperty("cName", "name", reader),
          cFolder = cFolder ?: throw Util.missingProperty("cFolder", "tag", reader),
          isSelected = isSelected,
          background = background ?: throw Util.missingProperty("background", "background", reader),
          cItems = cItems ?: throw Util.missingProperty("cItems", "items", reader)
      ).apply {
        // If the key was absent, the object keeps the isElementSelected value it got during
        // construction.
        this.isElementSelected = isElementSelected ?: this.isElementSelected
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default primitive values)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          FilterList.FilterElements::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          FilterList.Backgrounds::class.java,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the signature looked up above: the six values, then mask, then null
      // for the marker slot. Required keys are still checked here, so a missing "id" fails on this
      // path too.
      return localConstructor.newInstance(
          cId ?: throw Util.missingProperty("cId", "id", reader),
          cName ?: throw Util.missingProperty("cName", "name", reader),
          cFolder ?: throw Util.missingProperty("cFolder", "tag", reader),
          isSelected,
          background ?: throw Util.missingProperty("background", "background", reader),
          cItems ?: throw Util.missingProperty("cItems", "items", reader),
          mask,
          null
      ).apply {
        this.isElementSelected = isElementSelected ?: this.isElementSelected
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: FilterList.FilterElements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.cId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.cName)
    writer.name("tag")
    stringAdapter.toJson(writer, value_.cFolder)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("background")
    backgroundsAdapter.toJson(writer, value_.background)
    writer.name("items")
    listOfCItemAdapter.toJson(writer, value_.cItems)
    writer.name("isElementSelected")
    // isElementSelected is always written, so its value survives a round trip through fromJson's
    // post-construction assignment.
    booleanAdapter.toJson(writer, value_.isElementSelected)
    writer.endObject()
  }
}
