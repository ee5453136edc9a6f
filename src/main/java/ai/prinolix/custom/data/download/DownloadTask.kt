/*
 * Downloads one request's file unless it is already available, writes it to its local path, and
 * reports start, success or failure to the worker's DownloadManager.
 */
package ai.prinolix.custom.data.download

import android.util.Log

class DownloadTask(private val worker: DownloadWorker) {

    suspend fun run() {
        val task = worker.request
        val manager = worker.listener
        try {
            // A file present in assets or on disk counts as success without any network call.
            val shouldDownload = task.localAsset.needsCopy()
            if (!shouldDownload) {
                manager.onSuccess(task)
                return
            }

            manager.onDownloadStarted(task)
            val result = worker.apiClient.downloadFile(task.remotePath)
            val completed = DownloadWorker.writeToDisk2(
                worker,
                result.body()!!,
                task.localAsset.localPath
            )
            if (completed) {
                manager.onSuccess(task)
            } else {
                "Unable to save: ${task.remotePath}".also {
                    Log.e("Downloader", it)
                    val e = Exception(it)
                    manager.onFailure(task, e)
                }
            }

        } catch (e: Exception) {
            // Any exception from the call, the null-body check or the write ends in a single
            // failure report.
            e.printStackTrace()
            manager.onFailure(task, e)
        }
    }

}
