/*
 * Routes several category-screen callbacks through one class, with the stored index deciding how
 * the incoming value is cast and handled. UI events and category taps both become a gallery move,
 * Google or plain depending on the config source. Recent taps go to preview. List results either
 * fill the category adapter or reveal and fill the recent section. A value of the wrong type for
 * the index fails at its cast with a ClassCastException.
 */
package ai.prinolix.custom.ui.categories

import ai.prinolix.custom.config.ConfigSource
import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.data.models.RecentBO
import ai.prinolix.custom.ui.main.CategoryNoneEvent
import ai.prinolix.custom.ui.main.CategoryTypeEvent
import ai.prinolix.custom.ui.main.CustomUiEvent
import ai.prinolix.custom.ui.main.CustomViewModel

import android.util.Log
import android.view.View


import org.chromium.support_lib_boundary.util.b

// index selects the callback: 0 UI events, 1 category clicks, 2 category list, 3 recent clicks, other values the recent list
class CategoryCallback(val fragment: CategoryFragment, val index: Int) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (index) {
            0 -> {
                val event = any as CustomUiEvent
                when (event) {
                    CategoryNoneEvent -> {}
                    is CategoryTypeEvent -> {
                        // Resetting queryFlow to CategoryNoneEvent first means a later read of the
                        // flow lands in the no-op branch rather than replaying this query.
                        fragment.viewModel.queryFlow.value = CategoryNoneEvent
                        val categoryName = event.query
                        // Only the Google source goes to the Google gallery; every other source
                        // takes the plain gallery.
                        val action = if (fragment.configs.source == ConfigSource.Google) {
                            ActionCategoryFragmentToGoogleGalleryFragment(
                                    fragment.configs,
                                    categoryName
                                )
                        } else {
                            ActionCategoryFragmentToGalleryFragment(
                                    fragment.configs,
                                    categoryName
                                )
                        }

                        b.u(fragment).navigate(action)
                    }
                    else -> {}
                }
            }
            1 -> {
                val categoryBO = any as CategoryBO
                // searchQuery is what the gallery receives as categoryType.
                val categoryName = categoryBO.searchQuery
                val action = if (fragment.configs.source == ConfigSource.Google) {
                    ActionCategoryFragmentToGoogleGalleryFragment(
                            fragment.configs,
                            categoryName
                        )
                } else {
                    ActionCategoryFragmentToGalleryFragment(
                            fragment.configs,
                            categoryName
                        )
                }

                b.u(fragment).navigate(action)
            }
            2 -> {
                populateCategories(any as List<*>)
            }
            3 -> {
                val recent = any as RecentBO
                // A recent item skips the gallery: it is converted to a PhotoBO and opened
                // directly in preview.
                val photo = recent.toPhotoBO()
                val action = ActionCategoryToPreview(fragment.configs, photo)
                b.u(fragment).navigate(action)
            }
            else -> {
                populateCategories(any as List<*>)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun populateCategories(any: List<*>) {
        // One method serves index 2 and every index other than 0, 1 and 3. Index 2 means a
        // category list, and any other index means a recent list.
        if (index == 2) {
            val categories = any as List<CategoryBO>
            categories.forEach {
                Log.d("CategoryFragment", "populateCategories: $it")
            }
            fragment.categoryAdapter.submitList(categories)
        } else {
            // An empty recent list changes nothing, so visibility and the adapter's list keep
            // their previous state.
            if (any.isNotEmpty()) {
                fragment.binding?.recentTv?.visibility = View.VISIBLE
                fragment.binding?.recentRv?.visibility = View.VISIBLE

                fragment.recentAdapter.list = any as List<RecentBO>
            }
        }
    }
}
