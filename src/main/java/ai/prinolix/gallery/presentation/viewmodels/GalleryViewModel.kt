/*
 * Holds the gallery screen's state as LiveData. Album state in mutableAlbums is derived into the
 * selected album, its media and an error message. Selecting a media item rewrites the album state
 * with selection flags. Picked URIs go out to the host as ConsumableEvent values. Album and demo
 * loads run on viewModelScope.
 */
package ai.prinolix.gallery.presentation.viewmodels

import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.framework.download.DownloadEvents
import ai.prinolix.framework.download.DownloadManager
import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.data.models.MediaData
import ai.prinolix.gallery.presentation.gallery.listeners.GalleryPageListener
import ai.prinolix.gallery.presentation.gallery.repositories.GalleryStorage
import ai.prinolix.gallery.presentation.gallery.repositories.MediaRepositoryHolder
import ai.prinolix.gallery.presentation.models.DemoMedia
import ai.prinolix.gallery.presentation.viewmodels.GalleryMapFunction.Companion.albumMediaMapper
import ai.prinolix.gallery.presentation.viewmodels.GalleryMapFunction.Companion.errorMessageMapper
import ai.prinolix.gallery.presentation.viewmodels.GalleryMapFunction.Companion.selectedMediaMapper
import ai.prinolix.gallery.utils.ConsumableEvent
import ai.prinolix.gallery.utils.GalleryUtilsBase
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.FileSourceProvider
import com.MediaSourceProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalleryViewModel(
    val albumRepository: MediaRepositoryHolder,
    val demoImagesRepository: GalleryStorage,
    val downloadSourceFactory: MediaSourceProvider,
    private val assistedLocalAssetFactory: FileSourceProvider,
    val analytics: AnalyticsTracker
) : ViewModel(), GalleryPageListener, DownloadEvents {

    /**
     * Public because AlbumsCollector and LoadAlbumsTask write it directly; each write also
     * recomputes every mapped LiveData below.
     */
    val mutableAlbums = MutableLiveData<GalleryUtilsBase>()
    val albums: LiveData<GalleryUtilsBase> = mutableAlbums
    /**
     * Chained maps: a new album state picks the selected album, which then yields its media list,
     * so both follow every album update.
     */
    val selectedAlbumMedia: LiveData<FolderData?> = albums.map(selectedMediaMapper) as LiveData<FolderData?>
    val selectedMediaFiles: LiveData<List<MediaData>> = selectedAlbumMedia.map(albumMediaMapper) as LiveData<List<MediaData>>
    val errorMessage: LiveData<String?> = albums.map(errorMessageMapper) as LiveData<String?>
    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
    /**
     * Set to true by selectMedia and back to false by onUriPicked.
     */
    val mediaSelected = MutableLiveData<Boolean>(false)
    val mediaSelectedState: LiveData<Boolean> = mediaSelected
    val pickedMedia = MutableLiveData<ConsumableEvent<Uri?>>()
    val pickedMediaState: LiveData<ConsumableEvent<Uri?>> = pickedMedia
    val downloadManager: DownloadManager
    val useAlbumSelection = true
    var selectedMedia: MediaData? = null
    var mediaUi: DemoMedia? = null
    val mutableDemoMedia = MutableLiveData<GalleryUtilsBase>()
    private val demoMedia: LiveData<GalleryUtilsBase> = mutableDemoMedia
    val mutableDemoMediaUi = MutableLiveData<List<DemoMedia>>()
    val demoMediaUi = mutableDemoMediaUi
    val imageSelected = MutableLiveData<Boolean>(false)
    val albumSelectedEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val errorEvent = MutableLiveData<ConsumableEvent<String>>()

    /**
     * DownloadManager needs a context from the download source chain, and checkNotNull makes a
     * null context fail here at construction.
     */
    init {
        val context = downloadSourceFactory.source.holder.storage.context
        dagger.internal.Preconditions.checkNotNull(context)
        downloadManager = DownloadManager(context, this)
    }


    /**
     * Does nothing while no album state or album list is loaded. Otherwise it copies every album
     * group and media item, so the stored state is replaced rather than changed in place.
     */
    fun selectMedia(selected: MediaData) {
        if (!useAlbumSelection) {
            onUriPicked(selected.contentUri)
        } else {
            albums.value?.let { albumsData ->
                albumsData.albums()?.let { albums ->
                    mutableAlbums.value = albumsData.map(MediaSelectionMapper(
                        ArrayList(albums.map { albumGroup ->
                            albumGroup.copy(
                                album = albumGroup.album.copy(
                                    mediaList = albumGroup.album.mediaList.mapTo(ArrayList()) { media ->
                                        if (albumGroup.isSelected && media.name == selected.name && media.path == selected.path && media.datetime == selected.datetime) {
                                            media.copy(isSelected = true)
                                        } else {
                                            media.copy(
                                                isSelected = false
                                            )
                                        }
                                    }
                                )
                            )
                        }),
                        1
                    ))
                    // Clears any demo item selection so only one source is marked; it stays null
                    // if the demo list was never loaded.
                    mutableDemoMediaUi.value = mutableDemoMediaUi.value?.map { itemKey ->
                        itemKey.copy(isSelected = false)
                    }
                    selectedMedia = selected
                    // A gallery pick replaces any demo pick, so mediaUi is cleared while
                    // selectedMedia is set.
                    mediaUi = null
                    mediaSelected.value = true
                }
            }
        }
    }

    /**
     * Picking a URI ends the pending gallery selection, so mediaSelected drops back to false.
     */
    fun onUriPicked(uri: Uri) {
        pickedMedia.value = ConsumableEvent(uri)
        mediaSelected.value = false
    }

    /**
     * Hands the confirmed image to the host through pickedMedia and marks the pick as done.
     */
    fun selectImage(uri: Uri) {
        onUriPicked(uri)
        imageSelected.value = true
    }

    /**
     * A photo taken with the camera is picked like any other image.
     */
    fun onImageCaptured(uri: Uri) {
        selectImage(uri)
    }

    /**
     * Loads the MediaStore albums on the main thread, where the album state is set.
     */
    fun loadAlbums() {
        viewModelScope.launch { LoadAlbumsTask(this@GalleryViewModel)() }
    }

    /**
     * Reads the demo image list off the main thread; the result is posted to demoMediaUi.
     */
    fun loadDemoMedia(feature: String) {
        viewModelScope.launch(Dispatchers.IO) { loadDemoBackgrounds(feature) }
    }
}
