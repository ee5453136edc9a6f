/*
 * A Hilt-injected view model that exposes LiveData built on the main dispatcher: images, whose
 * block collects categories through GoogleCategoryCollector, and search, which builds a new
 * LiveData for each query through GoogleSearchImagesLoader. config is lateinit and must be
 * assigned before configs is read.
 */
package ai.prinolix.custom.ui.google

import ai.prinolix.custom.config.CustomConfig
import ai.prinolix.custom.data.network.models.google.GoogleImage
import ai.prinolix.custom.data.repo.category.CategoryRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.work.impl.constraints.trackers.h

import com.tapjoy.internal.r3

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

@HiltViewModel
class GoogleSearchViewModel @Inject constructor(
    categoryUseCase: h,
    val googleRepository: r3,
) : ViewModel(), GoogleImageListener {

    lateinit var config: CustomConfig
    /**
     * Reading configs before config is assigned throws UninitializedPropertyAccessException.
     */
    val configs: CustomConfig get() = config
    val categoryUseCase: CategoryRepository = categoryUseCase
    private val query = MutableLiveData("")

    // Categories shown above the search results.
    val images = liveData<Any?>(Dispatchers.Main) {
        GoogleCategoryCollector(this, this@GoogleSearchViewModel).collectCategories()
    }

    /**
     * Each call returns a new LiveData, and its block runs once that LiveData has an active
     * observer.
     */
    fun search(queryString: String) = liveData<Any?>(Dispatchers.Main) {
        GoogleSearchImagesLoader(this, this@GoogleSearchViewModel, queryString).load()
    }



    override fun onImageSelected(googleImage: GoogleImage) {

    }
}
