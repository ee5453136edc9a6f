/*
 * Gets a photo ready for preview in one of two ways. Gallery-sourced configs post an ImageReady
 * event with the photo's image right away. Other sources build a download request that targets a
 * local asset in the feature's custom folder, then hand it to the download manager. The manager's
 * pending list skips a second worker for the same remote path, and its scope is replaced with a
 * new IO scope when inactive before any launch.
 */
package ai.prinolix.custom.ui.preview

import ai.prinolix.custom.config.ConfigSource
import ai.prinolix.custom.data.download.DownloadRequest
import ai.prinolix.custom.data.download.DownloadWorker
import ai.prinolix.custom.data.models.PhotoBO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

fun CoroutineScope.photoDownloadEnqueue(viewModel: PreviewViewModel, photo: PhotoBO) {
    if (viewModel.configs.source == ConfigSource.Gallery) {
        with(viewModel) {
            mutableEvents.postValue(ImageReady(photo.image))
        }
    } else {
        // For a featureId of art on Unix this gives art/custom, and the asset is the photo id plus
        // .jpg.
        val galleryMetadataPath =
            viewModel.configs.featureId + "${File.separator}" + "custom"
        val assetFileName = "${photo.id}.jpg"
        val source = viewModel.localAssetFactory.create(galleryMetadataPath, assetFileName)
        val downloadRequest = DownloadRequest(
            photo,
            remotePath = photo.image,
            localAsset = source
        )
        with(viewModel) {
            with(downloadManager) {
                // An inactive scope would not start new coroutines, so a fresh IO scope is set
                // before launching.
                if (!scope.isActive) {
                    scope = CoroutineScope(Dispatchers.IO)
                }
                with(downloadRequest) {
                    // currentRequest is updated even when a matching worker is already pending, so
                    // it always reflects the latest call.
                    currentRequest = downloadRequest
                    val requests = pendingRequests
                    val request = requests.firstOrNull {
                        it.request.remotePath == downloadRequest.remotePath
                    }
                    if (request == null) {
                        DownloadWorker(apiClient, downloadRequest, downloadManager).let {
                            requests.add(it)
                            scope.launch { it.call() }
                        }
                    }
                }
            }
        }

    }
}
