/*
 * Maps an OverlayElement to a JSON object whose keys partly differ from the property names: id,
 * name, tag and items hold cId, cName, cFolder and cItems. fromJson first collects every value
 * into a local. If isSelected was present, it calls the public constructor. If not, it calls
 * Kotlin's default-arguments constructor through reflection, so that isSelected takes its declared
 * default. isElementSelected is not a constructor parameter, so it is assigned after construction
 * in both paths. toJson writes all eight keys in a fixed order that matches the option names.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement.Backgrounds
import com.mirator.photoeditorone.editor.models.OverlayList.OverlayElement.CItem
import java.lang.reflect.Constructor

class OverlayList_OverlayElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<OverlayList.OverlayElement>() {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "tag", "type", "isSelected", "background", "items",
        "isElementSelected"
    )

    /**
     * The string adapter below serves name, tag and type. Each adapter's last argument only labels
     * Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "cId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "cName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isSelected"
    )

    private val backgroundsAdapter: JsonAdapter<Backgrounds> = moshi.adapter(
        Backgrounds::class.java,
        emptySet(), "background"
    )

    private val listOfCItemAdapter = moshi.adapter<List<CItem>>(
        Types.newParameterizedType(
            List::class.java,
            CItem::class.java
        ),
        emptySet(), "cItems"
    )

    @Volatile
    private var constructorRef: Constructor<OverlayElement>? = null

    override fun fromJson(reader: JsonReader): OverlayElement {
        var cId: Int? = null
        var cName: String? = null
        var cFolder: String? = null
        var type: String? = null
        // Starts as false rather than null, so `isSelected!!` cannot fail. In the reflective path,
        // false is only a placeholder that is ignored while bit 4 of the mask stays set.
        var isSelected: Boolean? = false
        var background: Backgrounds? = null
        var cItems: List<CItem>? = null
        // Cleared bits mark defaulted constructor parameters that were read (bit 4: isSelected)
        var mask = -1
        // Null here means the key was absent, which keeps the value the constructor already gave.
        var elementSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cId", "id", reader)
                1 -> cName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cName", "name", reader)
                2 -> cFolder = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cFolder", "tag", reader)
                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    // Clears bit 4: -1 and 0x10.inv() gives -17.
                    mask = mask and 0x10.inv()
                }
                5 -> background = backgroundsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("background", "background", reader)
                6 -> cItems = listOfCItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cItems", "items", reader)
                7 -> elementSelected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isElementSelected", "isElementSelected", reader)
            }
        }
        reader.endObject()
        // A mask of -17 means the only defaulted parameter was supplied. For example,
        // {"isSelected":true,…} takes this branch, while omitting isSelected leaves the mask at -1
        // and falls through to reflection.
        if (mask == -17) {
            return OverlayElement(
                cId ?: throw Util.missingProperty("cId", "id", reader),
                cName ?: throw Util.missingProperty("cName", "name", reader),
                cFolder ?: throw Util.missingProperty("cFolder", "tag", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                isSelected!!,
                background ?: throw Util.missingProperty("background", "background", reader),
                cItems ?: throw Util.missingProperty("cItems", "items", reader)
            ).apply {
                // Keeps the constructed default when the JSON had no isElementSelected.
                isElementSelected = elementSelected ?: isElementSelected
            }
        } else {
            // The parameter list mirrors the seven constructor parameters, plus the Int mask and
            // the marker. Set bits tell Kotlin to compute a parameter's default instead of using
            // the value passed.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = constructorRef ?: OverlayElement::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Backgrounds::class.java,
                List::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Every key without a default still throws when missing; only isSelected may be
            // absent.
            return constructorRef.newInstance(
                cId ?: throw Util.missingProperty("cId", "id", reader),
                cName ?: throw Util.missingProperty("cName", "name", reader),
                cFolder ?: throw Util.missingProperty("cFolder", "tag", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                isSelected,
                background ?: throw Util.missingProperty("background", "background", reader),
                cItems ?: throw Util.missingProperty("cItems", "items", reader),
                mask,
                null
            ).apply {
                isElementSelected = elementSelected ?: isElementSelected
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OverlayElement?) {
        // Null is rejected; callers must use nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is always written, including false booleans, so the output can be read
        // back by fromJson above.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.cId)
        writer.name("name")
        stringAdapter.toJson(writer, value.cName)
        writer.name("tag")
        stringAdapter.toJson(writer, value.cFolder)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("background")
        backgroundsAdapter.toJson(writer, value.background)
        writer.name("items")
        listOfCItemAdapter.toJson(writer, value.cItems)
        writer.name("isElementSelected")
        booleanAdapter.toJson(writer, value.isElementSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OverlayList.OverlayElement)"
    }
}
