/*
 * Streams the categories for the view model's base path into a LiveData scope.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.ui.categories.CategoryListCollector
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class CategoriesLoader(private val viewModel: GalleryViewModel) {

    /**
     * The upstream flow runs on the IO dispatcher, while the collector receives the results in the
     * caller's context.
     */
    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        (viewModel.categoryRepository as androidx.work.impl.constraints.trackers.h)
                .c(viewModel.configs.basePath).flowOn(
            Dispatchers.IO
        ).collect(CategoryListCollector(scope, 1))
    }


}
