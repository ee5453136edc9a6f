/*
 * Holds LiveData state for filtered images: a fetch collects repository responses and turns each
 * one into values posted on these streams. Each public View field is the same MutableLiveData
 * object as its private twin, so callers can post to it too. Every write in this class uses
 * postValue, so writes may run off the main thread, as they do on the Default dispatcher.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.Repositories.filterimage.FilterImageRepository
import ai.prinolix.background.utilities.ThrottledLauncher
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as w0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vyro.networklibrary.data.remote.models.*
import vyro.networklibrary.utils.ResultWrapper

class AllViewModel(@JvmField val filteredImageRepository: FilterImageRepository) : ViewModel()
{
    private val _filteredImages = w0<FilteredImage>()
    val filteredImagesView: w0<FilteredImage> = _filteredImages
    private val _selectedImage = w0<SelectedImage>()
    val selectedImageView: w0<SelectedImage> = _selectedImage
    val _exportResult = w0<ExportResult>()
    val exportResultView: w0<ExportResult> = _exportResult
    val imageLoader: ThrottledLauncher = ThrottledLauncher(0)
    private val _errorEvents = w0<ResultWrapper>()
    val errorEventsView: w0<ResultWrapper> = _errorEvents
    private val _progressState = w0<ProgressState>()
    val progressStateView: w0<ProgressState> = _progressState
    suspend fun fetchFilteredImage(context: Context, query: String, filterName: String, filterId: String)
    {
        // The request string is a value derived from context with filterName appended. Each
        // emitted response is handled on its own, so a flow that emits several responses posts
        // several times.
        filteredImageRepository.fetchFilteredImage(org.chromium.support_lib_boundary.util.b.G(context) + filterName)
                .collect { response ->
                    response.onSuccess { filteredImageResponse ->
                        _filteredImages.postValue(FilteredImage.ImageData(filteredImageResponse.image, filterName, filterId, query))
                        // The query fills both the image's imageId and the selected imagePath. For
                        // example, query "42" posts ImageData(image, filterName, filterId, "42")
                        // and SelectedImage.ImageData("42").
                        _selectedImage.postValue(SelectedImage.ImageData(query))
                    }
                    // On failure the selection resets to an empty Image, and an Invalid result
                    // goes to errorEventsView.
                    response.onFailed {
                        _selectedImage.postValue(SelectedImage.Image())
                        _errorEvents.postValue((ResultWrapper(Invalid("", 404))))
                    }
                }
    }

    // Runs the fetch on the default dispatcher
    suspend fun fetchFilteredImageInBackground(context: Context, query: String, filterName: String, filterId: String)
    {
        withContext(Dispatchers.Default) {
            fetchFilteredImage(context, query, filterName, filterId)
        }
    }

    /** Ends the strip's mode that a download's Loading starts: the strip (ChangeObserver kind 1) gets false. */
    @Suppress("UNCHECKED_CAST")
    fun clearView() {
        (selectedImageView as w0<Any?>).postValue(false)
    }

    /**
     * Posts a Valid Unit result on the same stream where fetch failures post Invalid, so observers
     * see both outcomes on one stream.
     */
    fun emitUnit()
    {
        _errorEvents.postValue(ResultWrapper(Valid(Unit)))
    }

    sealed class SelectedImage {
        class ImageData(val imagePath: String) : SelectedImage()
        class Image : SelectedImage()

    }

    sealed class ProgressState{
        object ProgressVisible: ProgressState()
        object GoneIt:ProgressState()
    }


    /**
     * ImageData is the only variant that this class posts. The click and selection variants carry
     * ids only.
     */
    sealed class FilteredImage {
        class ImageData(val imagePath: String, val filterName: String,val filterId: String,val imageId: String) : FilteredImage()
        class Image : FilteredImage()
        class OnItemClickData(val filterId: String,val imageId: String): FilteredImage()
        class OnItemSelectedData(val filterId: String,val imageId: String): FilteredImage()
    }

    sealed class ExportResult{
        class Processing(imagePath: String,filterName: String,filterID: String) :  ExportResult()
        class Success():  ExportResult()
        class Failed():  ExportResult()
        class Output():  ExportResult()
    }
}
