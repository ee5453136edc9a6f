package ai.prinolix.custom.ui.categories

import androidx.lifecycle.LiveDataScope

import androidx.work.impl.constraints.trackers.h

import com.google.firebase.crashlytics.internal.model.m1

import kotlinx.coroutines.p0

/**
 * Collection runs on the dispatcher passed to m1.A, and each value goes to LiveDataScopeCollector
 * with index 0.
 */
suspend fun LiveDataScope<*>.collectCategories(viewModel: CategoryViewModel) {
    m1.A((viewModel.repository as h).c(viewModel.configs.id), p0.b)
        .collect(LiveDataScopeCollector(this, 0))
}
