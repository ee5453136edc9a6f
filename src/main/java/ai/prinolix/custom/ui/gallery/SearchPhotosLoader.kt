package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.config.ConfigSource
import androidx.lifecycle.t0
import com.google.firebase.crashlytics.internal.model.m1

/**
 * query and strict go unchanged to searchPhotos of whichever repository configType selects.
 */
class SearchPhotosLoader(
    private val configType: ConfigSource,
    private val viewModel: GalleryViewModel,
    private val strict: Boolean,
    private val query: String
) {

    suspend operator fun invoke(scope: t0) {
        // Only PEXELS uses pexelsRepository; every other ConfigSource goes through
        // photoRepository. Both results are wrapped with viewModel the same way before collection.
        when (configType) {
            ConfigSource.PEXELS -> m1.o(
                androidx.media2.exoplayer.external.drm.e.k(
                    viewModel.pexelsRepository.searchPhotos(query, strict),
                    com.bumptech.glide.c.I(viewModel)
                ),
                PagingDataCollector(scope)::invoke
            )
            else -> m1.o(
                androidx.media2.exoplayer.external.drm.e.k(
                    viewModel.photoRepository.searchPhotos(query, strict),
                    com.bumptech.glide.c.I(viewModel)
                ),
                PagingDataCollectorAlt(scope)::invoke
            )
        }
    }

}
