/*
 * Runs a photo search against the repository chosen by the config source and streams the resulting
 * paging data into a LiveData scope.
 */
package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.config.ConfigSource
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest

class SearchPhotosLoader(
    private val configType: ConfigSource,
    private val viewModel: GalleryViewModel,
    private val strict: Boolean,
    private val query: String
) {

    suspend operator fun invoke(scope: LiveDataScope<Any?>) {
        when (configType) {
            // cachedIn on the view model scope keeps loaded pages across collectors. collectLatest
            // cancels an unfinished emit when a newer page set arrives. Any source other than
            // PEXELS uses the photo repository.
            ConfigSource.PEXELS -> viewModel.pexelsRepository.searchPhotos(query, strict).cachedIn(
                    viewModel.viewModelScope
                ).collectLatest(
                PagingDataCollector(scope)::invoke
            )
            else -> viewModel.photoRepository.searchPhotos(query, strict).cachedIn(
                    viewModel.viewModelScope
                ).collectLatest(
                PagingDataCollectorAlt(scope)::invoke
            )
        }
    }

}
