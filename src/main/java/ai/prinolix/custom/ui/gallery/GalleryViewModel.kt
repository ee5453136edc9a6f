package ai.prinolix.custom.ui.gallery

import ai.prinolix.custom.config.ConfigSource
import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import ai.prinolix.custom.data.repo.category.CategoryRepository
import ai.prinolix.custom.data.repo.photo.PhotoRepository
import ai.prinolix.custom.data.repo.photo.PixabayPhotoRepository
import ai.prinolix.custom.data.repo.photo.UnsplashPhotoRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.work.impl.constraints.trackers.h
import kotlinx.coroutines.Dispatchers

/**
 * State of the paged Pixabay / Unsplash photo grid: the categories of the picker's source and the
 * photos of a search. The repositories come as the holders the DI graph builds: [unsplash] holds
 * the Unsplash api, [pixabay] the Pixabay api.
 */
class GalleryViewModel(
    categoryRepository: h,
    unsplash: com.downloader.internal.b<*>,
    pixabay: org.greenrobot.eventbus.i
) : ViewModel() {

    /** Set by the fragment from its navigation arguments before anything is observed. */
    lateinit var configs: CustomConfig

    val categoryRepository: CategoryRepository = categoryRepository

    /** Pixabay search. */
    val pexelsRepository: PhotoRepository = PixabayPhotoRepository(pixabay.b_3 as PixabayApi)

    /**
     * Both repositories are built at construction. The casts throw ClassCastException then if a
     * holder carries another type.
     */
    private val unsplashRepository: PhotoRepository = UnsplashPhotoRepository(unsplash.b_3 as UnsplashApi)

    /** The search of the picker's source. */
    val photoRepository: PhotoRepository
        get() = if (configs.source == ConfigSource.Unsplash) unsplashRepository else pexelsRepository

    /** The categories shown in the strip above the grid. */
    val categories = liveData<Any?>(Dispatchers.Main) {
        // The loader runs on the main thread and emits into this LiveData's scope.
        CategoriesLoader(this@GalleryViewModel)(this)
    }

    /** Each call starts a new paged search of [query] on the picker's source. */
    fun searchPhotos(query: String, strict: Boolean) = liveData<Any?>(Dispatchers.Main) {
        // configs.source is read when the LiveData becomes active, not when searchPhotos is
        // called.
        SearchPhotosLoader(configs.source, this@GalleryViewModel, strict, query)(this)
    }
}
