/*
 * Posts a non-null gallery Uri to the view model's LiveData as a ResultWrapper and clears the
 * loading flag; a null Uri changes nothing.
 */
package ai.prinolix.background.ViewModels

import android.net.Uri

import vyro.networklibrary.utils.ResultWrapper

class GalleryUriCollector(
    private val uri: Uri?,
    private val model: GalleryActivityViewModel
) {
    suspend fun collect() {
        uri?.let { uri ->
            model.galleryItemsMutable.postValue(ResultWrapper(uri))
            // isLoading is set through value, which LiveData only allows on the main thread,
            // unlike the postValue call above.
            model.isLoading.value = false
        }
    }
}
