package ai.prinolix.custom.ui.google

import ai.prinolix.custom.ui.categories.CategoryListCollector
import androidx.lifecycle.t0
import androidx.work.impl.constraints.trackers.h
import com.google.firebase.crashlytics.internal.model.m1
import kotlinx.coroutines.p0

class GoogleCategoryCollector(private val scope: t0, val viewModel: GoogleSearchViewModel) {

    /**
     * Requests categories for configs.basePath and passes each collected value to a
     * CategoryListCollector bound to scope.
     */
    suspend fun collectCategories() {
        val configs = viewModel.configs
        m1.A(
            (viewModel.categoryUseCase as h).c(configs.basePath),
            p0.b)
            .collect(CategoryListCollector(scope, 2))

    }

}
