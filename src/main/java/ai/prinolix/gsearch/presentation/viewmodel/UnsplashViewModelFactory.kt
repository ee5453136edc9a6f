/*
 * Builds GsearchViewModel instances around a shared repository for ViewModelProvider; any other
 * requested class is rejected.
 */
package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.data.repository.GsearchRepository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModelProvider.Factory that creates GsearchViewModel with the given repository.
 */
class UnsplashViewModelFactory(private val repository: GsearchRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts requests for supertypes of GsearchViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(GsearchViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GsearchViewModel(repository) as T
        }

        // Any unrelated class ends here.
        throw IllegalArgumentException("Unknown model class $modelClass")
    }
}
