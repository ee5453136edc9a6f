/*
 * Dispatches values observed by the gallery fragment according to a kind code fixed at
 * construction. Events and category taps navigate to another gallery listing, category lists go to
 * the adapter, photo taps open the preview, and paging load states toggle views. Each branch casts
 * its input to one type, so pairing a kind with the wrong value type throws.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.data.models.CategoryBO
import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.ui.categories.CategoryAdapter
import ai.prinolix.custom.ui.main.CategoryNoneEvent
import ai.prinolix.custom.ui.main.CategoryTypeEvent
import ai.prinolix.custom.ui.main.CustomUiEvent
import ai.prinolix.custom.ui.main.CustomViewModel
import android.util.Log
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class GalleryStateHandler(
    private val fragment: GalleryCustomFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // kind selects which observer of the fragment this handler acts as
        when (kind) {
            0 -> {
                // For kind 0, a category-type event first resets the view model's query flow to
                // the none event and then navigates with the event's query as the new category
                // type. A none event does nothing.
                val event = p1 as CustomUiEvent
                when (event) {
                    is CategoryTypeEvent -> {
                        fragment.customViewModel.value.queryFlow.value = CategoryNoneEvent
                        val navController = org.chromium.support_lib_boundary.util.b.u(fragment)
                        navController.navigate(
                            ActionGalleryToGallery(
                                configs = fragment.config,
                                categoryType = event.query
                            )
                        )
                    }
                    CategoryNoneEvent -> {}
                }
            }
            1 -> {
                // For kind 1, a tapped category opens a new gallery listing filtered by its search
                // query, with the same config.
                val category = p1 as CategoryBO
                val navController = org.chromium.support_lib_boundary.util.b.u(fragment)
                navController.navigate(
                    ActionGalleryToGallery(
                        configs = fragment.config,
                        categoryType = category.searchQuery,
                    )
                )
            }
            2 -> {
                val list = p1 as List<CategoryBO>
                val categoryAdapter: CategoryAdapter = fragment.categoryAdapter

                // For kind 2, the whole category list is passed to the adapter in one call.
                categoryAdapter.submitList(list)
            }
            3 -> {
                // For kind 3, a tapped photo opens the preview with the current config and that
                // photo.
                val photo = p1 as PhotoBO
                val navController = org.chromium.support_lib_boundary.util.b.u(fragment)
                navController.navigate(ActionGalleryToPreview(fragment.config, photo))
            }
            else -> {
                // Any other kind, for example 4, treats the value as combined paging load states.
                val loadState = p1 as CombinedLoadStates
                // Only the source's refresh state is inspected. A value that is none of these changes
                // nothing.
                when (loadState.source.refresh) {
                    is LoadState.Loading -> {
                        // While loading, the spinner and the result text are shown and the
                        // no-internet layout is hidden. The binding may be null, and each update
                        // is then skipped.
                        fragment.binding?.progressBar?.visibility = View.VISIBLE
                        fragment.binding?.noInternetLayout?.visibility = View.GONE
                        fragment.binding?.resultTv?.visibility = View.VISIBLE
                        Log.d("pagingLog", "addLoadStateListener: source.refresh = Loading")
                    }
                    is LoadState.NotLoading -> {
                        // A finished load only hides the spinner and leaves the other views as the
                        // loading branch set them.
                        fragment.binding?.progressBar?.visibility = View.GONE
                        Log.d("pagingLog", "addLoadStateListener: source.refresh = NotLoading")

                    }
                    is LoadState.Error -> {
                        fragment.binding?.progressBar?.visibility = View.GONE
                        // An error replaces the result text with the no-internet layout.
                        fragment.binding?.noInternetLayout?.visibility = View.VISIBLE
                        fragment.binding?.resultTv?.visibility = View.GONE
                        Log.d("pagingLog", "addLoadStateListener: source.refresh = Error")
                    }
                }
            }

        }
    }

}
