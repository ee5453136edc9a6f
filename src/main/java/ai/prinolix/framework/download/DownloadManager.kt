package ai.prinolix.framework.download

import ai.prinolix.framework.download.apiclient.DownloadApiDefaults
import ai.prinolix.framework.download.apiclient.DownloadService
import ai.prinolix.gallery.presentation.models.ItemKey
import ai.prinolix.gallery.presentation.models.MediaStatus
import ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel
import ai.prinolix.gallery.utils.ConsumableEvent
import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Applies download results to the gallery demo list. The listener must be a GalleryViewModel,
 * because both result callbacks cast it. The results arrive on the download's IO thread, so they
 * are posted to the view model's live data.
 */
class DownloadManager(
    context: Context,
    private val listener: DownloadEvents
) {
    val apiClient: DownloadService = DownloadApiDefaults.defaultConfig
        .getValue(context.applicationContext) as DownloadService
        
    val pendingRequests = mutableListOf<DownloadTask>()
    var scope = CoroutineScope(Dispatchers.IO)
    var pendingRequest: DownloadRequest? = null

    fun onStarted(data: DownloadRequest) {

    }

    fun onDownloaded(data: DownloadRequest) {
        // Tasks are matched by remotePath, so every queued task for the same path is dropped
        // together.
        pendingRequests.removeAll { it.request.remotePath == data.remotePath }

        if (data.remotePath == pendingRequest?.remotePath){
        }

        val galleryViewModel = listener as GalleryViewModel

        // Only the item whose id matches the request's ItemKey changes. Its isSelected is read
        // before .also, which makes it mediaUi only if it was already the current media, so it
        // stays selected only in that case. Every other item is deselected.
        val newDemoUis =
            galleryViewModel.mutableDemoMediaUi.value?.map { mui ->
                if (mui.id == (data.data as ItemKey).id)
                    mui.copy(
                        state = MediaStatus.DOWNLOADED,
                        localMediaUri = Uri.fromFile(
                            File(data.localAsset.localPath)
                        ).toString(),
                        isSelected = mui.id == galleryViewModel.mediaUi?.id
                    )
                        .also { if (it.isSelected) galleryViewModel.mediaUi = it }
                else
                    mui.copy(isSelected = false)
            }

        galleryViewModel.mutableDemoMediaUi.postValue(newDemoUis)

        // The file is picked only if the finished item is still the current media. In album
        // selection mode the pick is skipped, but the item is still marked selected.
        if (galleryViewModel.mediaUi?.id == (data.data as ItemKey).id) {
            if (!galleryViewModel.useAlbumSelection) {
                galleryViewModel.onUriPicked(
                    Uri.fromFile(
                        File(data.localAsset.localPath)
                    )
                )
            }
            galleryViewModel.mediaSelected.postValue(true)
        }
    }

    fun onFailed(data: DownloadRequest) {
        pendingRequests.removeAll { it.request.remotePath == data.remotePath }

        if (data.remotePath == pendingRequest?.remotePath){
        }

        val galleryViewModel = listener as GalleryViewModel

        galleryViewModel.errorEvent.postValue(ConsumableEvent(
            "Something went wrong on downloading demo images"
        ))

        if (galleryViewModel.mediaUi?.id == (data.data as ItemKey).id)
            galleryViewModel.mediaSelected.postValue(false)

        val newDemoUis =
            galleryViewModel.mutableDemoMediaUi.value?.map { mui ->
                if (mui.id == (data.data as ItemKey).id)
                    // The failed item goes back to DOWNLOADABLE, and all items end up deselected.
                    mui.copy(
                        state = MediaStatus.DOWNLOADABLE,
                        isSelected = false
                    )
                else
                    mui.copy(isSelected = false)
            }

        galleryViewModel.mutableDemoMediaUi.postValue(newDemoUis)
    }
}
