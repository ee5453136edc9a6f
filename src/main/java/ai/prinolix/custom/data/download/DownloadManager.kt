/*
 * Relays download progress from workers to a DownloadService listener and keeps a list of pending
 * workers, dropping them when their download succeeds or fails.
 */
package ai.prinolix.custom.data.download

import ai.prinolix.custom.data.download.apiclient.ApiClientDefaults
import ai.prinolix.custom.data.download.apiclient.DownloadApi
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DownloadManager(
    context: Context,
    val listener: DownloadService
) {
    /**
     * The default API client is looked up with the application context and cast to DownloadApi.
     */
    val apiClient = ApiClientDefaults.DEFAULT.getValue(context.applicationContext) as DownloadApi
    val pendingRequests: MutableList<DownloadWorker> = ArrayList()

    var scope = CoroutineScope(Dispatchers.IO)
    var currentRequest: DownloadRequest? = null

    fun onDownloadStarted(data: DownloadRequest) {
        listener.onDownloadStarted(data)
    }

    fun onSuccess(data: DownloadRequest) {
        // Matching is by remote path, so every pending worker for the same remote path is removed,
        // not just the one that finished.
        pendingRequests.removeAll { it.request.remotePath == data.remotePath }
        if (data.remotePath == currentRequest?.remotePath) {
        }
        listener.onSuccess(data)
    }

    fun onFailure(data: DownloadRequest, exception: Exception) {
        pendingRequests.removeAll { it.request.remotePath == data.remotePath }
        if (data.remotePath == currentRequest?.remotePath) {
        }
        listener.onFailure(data, exception)
    }

}
