package ai.prinolix.custom.ui.categories

import androidx.lifecycle.LiveDataScope

import androidx.work.impl.constraints.trackers.h

import kotlinx.coroutines.flow.flowOn

import kotlinx.coroutines.Dispatchers

/**
 * Collection runs on the IO dispatcher, and each value goes to CategoryListCollector
 * with index 0.
 */
suspend fun LiveDataScope<*>.collectCategories(viewModel: CategoryViewModel) {
    (viewModel.categoryRepository as h).c(viewModel.configs.basePath).flowOn(Dispatchers.IO)
        .collect(CategoryListCollector(this, 0))
}
