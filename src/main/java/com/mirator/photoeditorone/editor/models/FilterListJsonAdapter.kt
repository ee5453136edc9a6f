/*
 * Reads and writes FilterList JSON by matching the single key filterElements and handing the list
 * body to a Moshi adapter for List<FilterElements>. fromJson scans the object, skipping unknown
 * keys, and fails if that key is absent or null; toJson rejects a null FilterList and writes
 * exactly that one key.
 */
package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated JSON adapter for FilterList. */
class FilterListJsonAdapter(moshi: Moshi) : JsonAdapter<FilterList>() {
    /**
     * selectName returns 0 for "filterElements" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterElements")
    /**
     * Resolved once from the supplied Moshi instance, so nested groups, items and backgrounds are
     * parsed by whatever adapters it provides.
     */
    private val listOfFilterElementsAdapter: JsonAdapter<List<FilterList.FilterElements>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FilterList.FilterElements::class.java),
            emptySet(),
            "filterElements",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FilterList)"

    override fun toJson(writer: JsonWriter, value: FilterList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterElements")
        listOfFilterElementsAdapter.toJson(writer, value.filterElements)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FilterList {
        var filterElements: List<FilterList.FilterElements>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // If the key appears twice, the later list replaces the earlier one.
                0 -> filterElements = listOfFilterElementsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filterElements", "filterElements", reader)
            }
        }
        reader.endObject()
        // An object like {} never sets filterElements, so missingProperty is thrown here.
        return FilterList(
            filterElements = filterElements ?: throw Util.missingProperty("filterElements", "filterElements", reader)
        )
    }
}
