/*
 * Loads the category list from the asset file in the folder on the first collect, keeps it on the
 * shared holder, and emits a copy whose asset paths carry the base url and folder. Later collects
 * reuse the kept list without reading the assets again.
 */
package ai.prinolix.custom.data.repo.category

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.data.reader.AssetFileModelFactory

import androidx.work.impl.constraints.trackers.h

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Reads the categories of [folder] from the assets once, keeps them in [holder]
 * and emits them with the base url and folder prefixed to each asset.
 * */
class CategoryLoadFlow(private val holder: h, private val folder: String) {
    @Suppress("UNCHECKED_CAST")
    suspend fun collect(collector: FlowCollector<List<CategoryBO>>) {
        if (holder.d == null) {
            // The folder is joined straight to categories.json, so it must end with a separator:
            // for folder "pets/" the file read is "pets/categories.json".
            holder.d = (holder.b_3 as AssetFileModelFactory)
                .context
                .assets.open("${folder}categories.json")
                .bufferedReader()
                .readLines().joinToString("")
                .let { jsonString ->
                    (holder.c as Json).decodeFromString(ListSerializer(CategoryBO.serializer()), jsonString)
                }
            val baseUrl = (holder.e_3 as Lazy<String>).value
            collector.emit((holder.d as List<CategoryBO>).map {
                it.copy(asset = baseUrl + folder + it.asset)
            })
        } else {
            // The kept list holds the raw asset paths, so the prefix is added afresh on each emit
            // and never stacks; asset "a.png" becomes the base url followed by "pets/a.png".
            val baseUrl = (holder.e_3 as Lazy<String>).value
            collector.emit((holder.d as List<CategoryBO>).map {
                it.copy(asset = baseUrl + folder + it.asset)
            })
        }
    }
}
