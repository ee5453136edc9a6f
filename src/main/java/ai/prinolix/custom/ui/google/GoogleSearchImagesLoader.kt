/*
 * Streams image search results into a LiveData scope, using a GoogleSearchFlow built from the
 * query, the repository's image service and the premium flag. Each result is passed to
 * GoogleSearchResultCollector, and collectLatest cancels work on an older result once a newer one
 * arrives.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.background.databinding.GoogleImageService
import ai.prinolix.custom.data.network.datasource.GoogleSearchFlow
import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.collectLatest

class GoogleSearchImagesLoader(private val scope: LiveDataScope<Any?>, val viewModel: GoogleSearchViewModel, val searchQuery: String) {

    suspend fun load() {
        val faces = viewModel.configs.isPremium
        GoogleSearchFlow(false,
                    viewModel.googleRepository.b_3 as GoogleImageService, searchQuery, faces).asFlow()
            .collectLatest(GoogleSearchResultCollector(scope)::emit)
    }
}
