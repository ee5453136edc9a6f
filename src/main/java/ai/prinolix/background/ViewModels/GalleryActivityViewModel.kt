package ai.prinolix.background.ViewModels

import ai.prinolix.background.utilities.ThrottledLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.w0
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class GalleryActivityViewModel
@Inject constructor() : ViewModel()
{
    private val galleryItemsMutable = w0<List<ProjectSegmentor>?>()
    val galleryItems = galleryItemsMutable

    // Starts as loading, so the first collector sees a loading state before any gallery items are
    // posted.
    val isLoading = MutableStateFlow(true)
    val progressTracker = ThrottledLauncher(0)

    // The non-null assertion throws at construction if the call returns null.
    init {
        com.google.firebase.perf.logging.b.u()!!
    }


}
