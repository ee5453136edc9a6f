package ai.prinolix.gsearch.presentation.viewmodel

import ai.prinolix.gsearch.Config
import ai.prinolix.gsearch.data.models.GoogleImage
import ai.prinolix.gsearch.data.repository.GsearchRepository
import ai.prinolix.gsearch.utils.Event
import ai.prinolix.gsearch.utils.Resource

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

class GsearchViewModel(private val repository: GsearchRepository) : ViewModel(), SearchClearer, MediaListScrollManager,
    OnImagePreviewListener {




    private val _searchQuery = MutableLiveData<String>("")
    val searchQuery get() = _searchQuery as LiveData<String>


    /** live data object that emits images list as the out come of the search query **/
    val imagesList = searchQuery.switchMap { searchGoogle(it) }

    private fun searchGoogle(query: String): LiveData<Resource<List<GoogleImage?>?>> {

        // An empty query, which clearSearch sets, falls back to the configured default query, so
        // clearing still shows results.
        val searchQuery = if (query.isEmpty()) Config.settings.defaultSearchQuery else query
        return repository.searchPhotos(
            searchQuery,
            Config.settings.filterFaces
        ).asLiveData(viewModelScope.coroutineContext) as LiveData<Resource<List<GoogleImage?>?>>
    }

    override fun clearSearch() {
        _searchQuery.value = ""
    }


    /** live data variable to trigger the scrolling of UI to top **/
    private val _scrollToTopOfMedia = MutableLiveData<Event<Boolean>>()
    val scrollToTopOfMedia get() = _scrollToTopOfMedia as LiveData<Event<Boolean>>


    override fun onMediaListScrolled(firstCompletelyVisibleItemIndex: Int) {
        /** The scroll to top button is shown once the first completely visible item is past the first row,
         * and the value is only updated when it changes.
         */
        _showScrollToTopOfMedia.apply {
            val shouldShowScrollToTopOfMediaFab =
                firstCompletelyVisibleItemIndex >= Config.settings.noOfColumns
            // Writing only on change keeps observers from being notified on every scroll callback.
            if (value != shouldShowScrollToTopOfMediaFab) value =
                shouldShowScrollToTopOfMediaFab
        }
    }
    private val _showScrollToTopOfMedia = MutableLiveData<Boolean>()
    val showScrollToTopOfMedia get() = _showScrollToTopOfMedia as LiveData<Boolean>


    /** update the search query value with the given query **/
    fun onSearchQueryUpdated(query: String) {
        _searchQuery.value = query
    }


    private val _previewImage = MutableLiveData<Event<GoogleImage>>()
    val previewImage get() = _previewImage as LiveData<Event<GoogleImage>>


    override fun previewImage(photo: GoogleImage) {

        // Premium images are never previewed; they trigger the buy flow instead.
        if (!photo.isPremium) {
            _previewImage.value = Event(photo)
        } else {
            _isPremiumBuying.value = Event(Unit)
        }
    }


    /** Retry the search by emitting the current search query again. **/
    fun retrySearch() {
        // Reassigning the same value still notifies observers, so switchMap starts a fresh search
        // for the unchanged query.
        _searchQuery.value = _searchQuery.value
    }


    /** method to scroll the UI to top **/
    fun scrollToTop() {
        // Wrapped in Event so a configuration change does not replay the scroll.
        _scrollToTopOfMedia.value = Event(true)
    }




    private val _imageSelected = MutableLiveData<Event<Bitmap>>()
    val imageSelected get() = _imageSelected as LiveData<Event<Bitmap>>

    /** method to pass the selected image to the observers **/

    fun selectImage(bitmap: Bitmap) {
        _imageSelected.value = Event(bitmap)
    }







    internal val shortErrorMessage = MutableLiveData<Event<String>>()


    /**
     * Left public and mutable, so code outside the view model can post purchase events directly.
     */
    val _isPremiumBuying = MutableLiveData<Event<Unit?>>()
    val isPremiumBuying get() = _isPremiumBuying as LiveData<Event<Unit?>>

}
