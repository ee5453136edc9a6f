/*
 * A one-argument function used by GoogleGalleryFragment as a callback, where callbackCategory
 * decides how the untyped input is read. For a category type update the input must be a
 * CustomUiEvent, and a CategoryTypeEvent starts a search for its query; for an item click it must
 * be a CategoryBO, whose searchQuery is searched; any other code, including ON_QUERY_UPDATE,
 * treats the input as a list of CategoryBO for the category adapter.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.ui.main.CategoryNoneEvent
import ai.prinolix.custom.ui.main.CategoryTypeEvent
import ai.prinolix.custom.ui.main.CustomUiEvent

import kotlin.jvm.internal.Lambda

class GoogleGalleryCallback(
    val fragment: GoogleGalleryFragment,
    val callbackCategory: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    companion object{
        const val ON_CATEGORY_CATEGORY_TYPE_UPDATE: Int = 0
        const val ON_CATEGORY_ITEM_CLICK: Int = 1
        const val ON_QUERY_UPDATE: Int = 2
    }
    override fun invoke(input: Any?) {
        when(callbackCategory){
            ON_CATEGORY_CATEGORY_TYPE_UPDATE -> {
                // An input of another type throws ClassCastException here.
                val event = input as CustomUiEvent
                if (event != CategoryNoneEvent && event is CategoryTypeEvent) {
                    val query = event.query
                    fragment.showSearchResults(query)
                    fragment.apply {
                        // After the reset, a later CategoryNoneEvent emission fails the check
                        // above and starts no search.
                        customViewModel.queryFlow.value = CategoryNoneEvent
                    }
                }
            }
            ON_CATEGORY_ITEM_CLICK -> {
                val categoryItem = input as CategoryBO
                fragment.showSearchResults(categoryItem.searchQuery)
            }
            else -> {
                val categoriesList = input as List<CategoryBO>
                fragment.categoryAdapter.submitList(categoriesList)
            }

        }
    }
}
