package ai.prinolix.background.Fragments

import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.ViewModels.RemoteResultCollector
import ai.prinolix.background.utilities.BitmapUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import vyro.networklibrary.data.remote.models.ResultState
import vyro.networklibrary.models.AppData
import vyro.networklibrary.models.Category
import vyro.networklibrary.models.Image
import java.net.URL

/*
 * What the background strip (AllFragment) asks of AllViewModel. The strip's observers
 * (ChangeObserver kinds 0-3) read the view model's streams by position: the first carries the
 * AppData of the categories, the second a Boolean (a download's Loading sets it, clearView ends
 * it), the third a message to toast, the fourth tells the Photo Studio sheet to open.
 */

/** Where the background image of [image] in [category] lies once its category is downloaded. */
fun AllViewModel.getImagePath(activity: FragmentActivity, category: Category?, image: Image): String =
    BitmapUtils.getBackImagePath(activity, category, image)

/**
 * Downloads the zip of the category [fileName] (folder [folderName] on the content server) and
 * unpacks it under [path]; the progress and the result go through RemoteResultCollector.
 */
fun AllViewModel.fetchCategoryImages(activity: FragmentActivity, path: String, folderName: String, fileName: String) {
    // The zip's URL is the folder name plus ".zip" appended to the base from b.G. For example,
    // folder cats gives base + "cats.zip".
    val url = org.chromium.support_lib_boundary.util.b.G(activity) + folderName + ".zip"
    // The IO dispatcher keeps the download and its collection off the main thread.
    viewModelScope.launch(Dispatchers.IO) {
        // The collector's declared type cannot be checked at run time.
        @Suppress("UNCHECKED_CAST")
        filteredImageRepository.fetchFilteredImage(url)
            .collect(RemoteResultCollector(this@fetchCategoryImages, path, folderName, fileName) as FlowCollector<ResultState>)
    }
}

/** The Photo Studio tile: tells the strip to open the Photo Studio sheet. */
fun AllViewModel.onPhotoStudioSelected() = emitUnit()

/**
 * Loads the categories (the content server's data.json) and hands them to the strip; on failure
 * the strip gets nothing and stays empty.
 */
fun AllViewModel.loadFilteredImages(activity: AppCompatActivity) {
    val url = org.chromium.support_lib_boundary.util.b.G(activity) + "data.json"
    // The network read and the decoding both run on the IO dispatcher.
    viewModelScope.launch(Dispatchers.IO) {
        try {
            // Keys that the server sends but AppData lacks are ignored instead of failing the
            // decode.
            val appData = Json { ignoreUnknownKeys = true }.decodeFromString(AppData.serializer(), URL(url).readText())
            // postValue is used because this runs on an IO thread.
            @Suppress("UNCHECKED_CAST")
            (filteredImagesView as MutableLiveData<Any?>).postValue(appData)
        } catch (e: Exception) {
            // A network or parse failure is only logged, and the strip is never told.
            e.printStackTrace()
        }
    }
}
