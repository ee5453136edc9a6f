/*
 * A callback whose behaviour is chosen by type. It reacts to values from the gallery and updates
 * the fragment or its view model. Type 0 handles a tap on a demo media item: it clears album
 * selections, records the item and, depending on its state, selects it, marks it unselected or
 * starts a download through the view model's download manager. Types 1 to 3 dismiss the popup,
 * show a toast or toggle the done image. Types 4 and 5 submit demo media lists, and any other type
 * shows a folder name as a header. p1 is cast per type, so each instance must receive the value
 * its branch expects.
 */
package ai.prinolix.gallery.presentation.gallery

import ai.prinolix.framework.download.DownloadRequest
import ai.prinolix.framework.download.DownloadTask
import ai.prinolix.custom.data.download.AssetDownloadSource
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.gallery.presentation.models.AlbumGroupModel
import ai.prinolix.gallery.presentation.models.DemoMedia
import ai.prinolix.gallery.presentation.models.MediaStatus
import ai.prinolix.gallery.presentation.viewmodels.MediaSelectionMapper
import ai.prinolix.gallery.data.models.FolderData
import ai.prinolix.gallery.data.models.MediaData
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.ComponentProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class GalleryUpdateHandler(
    val fragment: GalleryFragment,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * Type 4 fills the extended adapter alone. Other types, which here means only 5, also put a
     * fixed "Demo Images" header above the demo list.
     */
    fun submitMedia(list: List<DemoMedia>?) {
        when (type) {
            4 -> {
                fragment.extendedMediaAdapter.submitList(list)
            }
            else -> {
                fragment.demoMediaHeaderAdapter.submitList(listOf("Demo Images"))
                fragment.demoMediaAdapter.submitList(list)
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val selected = p1 as DemoMedia
                val viewModel = fragment.galleryViewModel()
                val value = viewModel.albums.value
                val source = if (value == null) {
                    null
                } else {
                    value.albums()
                }
                // Clear the selection state of every media item in every album
                val arrayList: ArrayList<Any?>? = source?.let { albumGroupModelList ->
                    ArrayList(albumGroupModelList.map {
                        val folderData = it.album
                        val mediaData = folderData.mediaList.map { md -> MediaData.copyWith(md, false, false, 1535) }
                        AlbumGroupModel.copyWith(it, FolderData.copyWith(folderData, mediaData.toMutableList()), false, 2)
                    })
                }
                // Albums are only rewritten when the view model already holds them; the current
                // value is mapped through MediaSelectionMapper with the cleared copies.
                if (arrayList != null) {
                    val current = viewModel.albums.value
                    viewModel.mutableAlbums.value = if (current != null) {
                        current.map(MediaSelectionMapper(arrayList, 0))
                    } else {
                        null
                    }
                }
                // Clearing selectedMedia leaves the demo item as the only selection, which the
                // confirm click then prefers through mediaUi.
                viewModel.selectedMedia = null
                viewModel.mediaUi = selected
                // Branches on the state's ordinal: 0 selects, 1 deselects and 2 starts a download.
                // Any other ordinal only logs the event.
                when (selected.state.ordinal) {
                    0 -> {
                        // With album selection on, the image is not picked right away; only the
                        // selection flags change.
                        if (!viewModel.useAlbumSelection) {
                            selected.localMediaUri?.let { uriString ->
                                viewModel.selectImage(Uri.parse(uriString))
                            }
                        }
                        viewModel.mediaSelected.value = true
                        // Only the item whose id matches is flagged selected, and every other item
                        // is reset to unselected.
                        viewModel.mutableDemoMediaUi.value = viewModel.mutableDemoMediaUi.value?.map { demoMedia ->
                            if (demoMedia.id == selected.id) {
                                DemoMedia.copyWith(demoMedia, null, null, true, 383)
                            } else {
                                DemoMedia.copyWith(demoMedia, null, null, false, 383)
                            }
                        }
                    }
                    1 -> {
                        viewModel.mediaSelected.value = false
                    }
                    2 -> {
                        viewModel.mediaSelected.value = false
                        // The tapped item is marked DOWNLOADING, and all items, including it, are
                        // left unselected.
                        viewModel.mutableDemoMediaUi.value = viewModel.mutableDemoMediaUi.value?.map { demoMedia ->
                            if (demoMedia.id == selected.id) {
                                DemoMedia.copyWith(demoMedia, MediaStatus.DOWNLOADING, null, false, 509)
                            } else {
                                DemoMedia.copyWith(demoMedia, null, null, false, 383)
                            }
                        }

                        val component = viewModel.downloadSourceFactory.viewModelComponent
                        val context = component.singletonComponent.applicationContextModule.applicationContext
                        // The request bundles the item, its remote URL and an asset-backed source
                        // built from the app's assets, the item's local directory and asset, and
                        // the provided source path.
                        val downloadRequest = DownloadRequest(
                            selected,
                            selected.mediaUrl,
                            AssetDownloadSource(
                                context.assets,
                                selected.localMediaDir,
                                selected.asset,
                                ComponentProviders.provideSourcePath(component.singletonComponent),
                                1
                            )
                        )
                        viewModel.downloadManager.let { downloadManager ->
                            if (!downloadManager.scope.isActive) {
                                downloadManager.scope = CoroutineScope(Dispatchers.IO)
                            }
                            // Requests are deduplicated by remote path. A repeat tap on an item
                            // already queued only updates pendingRequest and starts no new task.
                            downloadManager.pendingRequest = downloadRequest
                            val mutableList = downloadManager.pendingRequests
                            val downloadTask = mutableList.firstOrNull {
                                it.request.remotePath == downloadRequest.remotePath
                            }
                            if (downloadTask == null) {
                                val downloadTaskNew = DownloadTask(
                                    downloadManager.apiClient,
                                    downloadRequest,
                                    downloadManager
                                )
                                mutableList.add(downloadTaskNew)
                                downloadManager.scope.launch {
                                    downloadTaskNew.start()
                                }
                            }
                        }
                    }
                }
                // Logged for every demo tap, whatever the item's state.
                val customEvent = CustomEvent("HS_Gallery_Demo_Imges", "OPENED", 0)
                viewModel.analytics.logEvent(customEvent)
            }
            1 -> {
                val popupWindow = fragment.popupWindow
                // p1 is cast only when a popup is showing, and only a true value dismisses it.
                if (popupWindow != null && popupWindow.isShowing && p1 as Boolean) {
                    fragment.dismissPopup()
                }
            }
            2 -> {
                android.widget.Toast.makeText(fragment.requireContext(), p1 as String, android.widget.Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val isEnabled = p1 as Boolean
                // Runs on the main dispatcher because it touches views. It runs in the fragment's
                // lifecycle scope, so the three-second wait is cancelled if that lifecycle ends.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    EnableThenShowCoroutine(fragment, isEnabled).run()
                }
            }
            4 -> {
                submitMedia(p1 as List<DemoMedia>?)
            }
            5 -> {
                submitMedia(p1 as List<DemoMedia>?)
            }
            else -> {
                (p1 as FolderData?)?.let {
                    fragment.folderMediaHeader.submitList(listOf(it.name))
                }
            }
        }
    }
}
