package ai.prinolix.custom.data.repo.photo

import ai.prinolix.custom.data.models.PhotoBO
import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import ai.prinolix.custom.data.network.models.Hit
import ai.prinolix.custom.data.network.models.unsplash.UnsplashPhoto
import ai.prinolix.custom.data.network.paging.SearchPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The premium flags a free user's photos are drawn from. */
private val PREMIUM_FLAGS = listOf(false, true)

/**
 * Paging's initial load size defaults to 3 × 30 = 90, but SearchPagingSource always asks for
 * PER_PAGE, which is 30.
 */
private val PAGING_CONFIG = PagingConfig(pageSize = 30, enablePlaceholders = false)

/**
 * Paged Pixabay search. When [isAdView] is set no photo is marked premium; otherwise each gets a
 * premium flag drawn at random.
 */
class PixabayPhotoRepository(private val api: PixabayApi) : PhotoRepository {

    // PagingData's item type is not checked at runtime. The cast holds only because a Pixabay
    // source yields Hit items.
    @Suppress("UNCHECKED_CAST")
    override fun searchPhotos(query: String, isAdView: Boolean): Flow<PagingData<PhotoBO>> =
        Pager(PAGING_CONFIG) { SearchPagingSource(api, query) }.flow
            .map { PagingHitMapper(isAdView, PREMIUM_FLAGS).map(it as PagingData<Hit>) }
}

/** Paged Unsplash search, with the premium flags chosen as in [PixabayPhotoRepository]. */
class UnsplashPhotoRepository(private val api: UnsplashApi) : PhotoRepository {

    /**
     * This holds only while an Unsplash source yields UnsplashPhoto items. The type is not checked
     * at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun searchPhotos(query: String, isAdView: Boolean): Flow<PagingData<PhotoBO>> =
        Pager(PAGING_CONFIG) { SearchPagingSource(api, query) }.flow
            .map { PagingUnsplashMapper(isAdView, PREMIUM_FLAGS).map(it as PagingData<UnsplashPhoto>) }
}
