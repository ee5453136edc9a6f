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

    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var config: CustomConfig
    val categoryUseCase: CategoryRepository = categoryUseCase
    private val query = MutableLiveData("")

    // Categories shown above the search results.
    val images = liveData(Dispatchers.Main) {
        emit(categoryUseCase.getCategories())
    }

    /**
     * Each call builds a new LiveData, so every search runs on its own and nothing is cached here.
     */
    fun search(queryString: String) = liveData(Dispatchers.Main) {
        emit(googleRepository.search(queryString))
    }



    override fun onImageSelected(googleImage: GoogleImage) {

    }
}
