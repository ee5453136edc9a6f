/*
 * Holds the gallery screen's state: a nullable result for its items, a permission-denied flag, and
 * a loading flag that starts as true.
 */
package ai.prinolix.background.ViewModels

import ai.prinolix.background.utilities.ThrottledLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as w0
import vyro.networklibrary.utils.ResultWrapper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class GalleryActivityViewModel
@Inject constructor() : ViewModel()
{
    internal val galleryItemsMutable = w0<ResultWrapper?>()
    val galleryItems = galleryItemsMutable
    /** True once the user has refused the storage permission the gallery needs. */
    val permissionDenied = w0<Boolean>()

    val isLoading = MutableStateFlow(true)
    val progressTracker = ThrottledLauncher(0)

    // The !! makes construction throw a NullPointerException if this call returns null.
    init {
        com.google.firebase.perf.logging.b.u()!!
    }


}
