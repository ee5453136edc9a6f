package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.ui.categories.CategoryListCollector
import androidx.lifecycle.t0
import com.google.firebase.crashlytics.internal.model.m1
import kotlinx.coroutines.p0

class CategoriesLoader(private val viewModel: GalleryViewModel) {

    /**
     * Categories for viewModel.configs.basePath are collected into a CategoryListCollector built
     * with scope and 1.
     */
    suspend operator fun invoke(scope: t0) {
        m1.A(
            (viewModel.categoryRepository as androidx.work.impl.constraints.trackers.h)
                .c(viewModel.configs.basePath),
            p0.b
        ).collect(CategoryListCollector(scope, 1))
    }


}
