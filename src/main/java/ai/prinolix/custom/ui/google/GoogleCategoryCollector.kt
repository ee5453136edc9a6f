/*
 * Feeds category lists into a LiveData scope: the view model's category use case is called with
 * the configured base path, the resulting flow runs on the IO dispatcher, and every emission goes
 * to a CategoryListCollector built around the scope.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.ui.categories.CategoryListCollector
import androidx.lifecycle.LiveDataScope
import androidx.work.impl.constraints.trackers.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class GoogleCategoryCollector(private val scope: LiveDataScope<Any?>, val viewModel: GoogleSearchViewModel) {

    suspend fun collectCategories() {
        val configs = viewModel.configs
        (viewModel.categoryUseCase as h).c(configs.basePath).flowOn(
            Dispatchers.IO)
            .collect(CategoryListCollector(scope, 2))

    }

}
