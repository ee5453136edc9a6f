package com.mirator.photoeditorone.editor.ui.fragments

import com.mirator.photoeditorone.editor.models.FilterList

class FilterLoadCallback(
    private val host: EditorFiltersFragment,
    private val groupIndex: Int,
    private val itemIndex: Int
) : (Boolean, String) -> Unit {

    /**
     * On failure the item's loading mark is cleared only in filter mode. On success it is always
     * cleared and refreshed. The path is passed on only while the fragment has an activity.
     */
    override fun invoke(success: Boolean, path: String): Unit = host.run {
        when (success) {
            false -> {
                if (filterMode) {
                    (filterItems[groupIndex] as FilterList.FilterElements).cItems[itemIndex].isLoading =
                        false
                    updateSelection(filtersAdapter, filterItems, groupIndex, itemIndex)
                }
            }
            true -> {
                (filterItems[groupIndex] as FilterList.FilterElements).cItems[itemIndex].isLoading =
                    false
                updateSelection(filtersAdapter, filterItems, groupIndex, itemIndex)
                activity?.runOnUiThread { EditorFiltersFragment.applyFilterSelection(groupIndex, itemIndex, this, path) }
            }
        }
    }
}
