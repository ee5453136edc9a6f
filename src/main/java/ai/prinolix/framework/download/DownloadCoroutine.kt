/*
 * Runs one download on the IO dispatcher and reports each outcome to the task's listener. An asset
 * that needs no copy is reported downloaded at once, with no onStarted call. Otherwise the file is
 * fetched, written to disk by the task, and reported as downloaded or failed.
 */
package ai.prinolix.framework.download

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "Downloader"

class DownloadCoroutine(private val downloader: DownloadTask) {

    suspend fun run() = withContext(Dispatchers.IO) {

        val listener = downloader.listener
        val request = downloader.request

        try {
            if (!downloader.request.localAsset.needsCopy()) {
                listener.onDownloaded(request)
                return@withContext
            }

            listener.onStarted(request)
            val response = downloader.vyroApiClient
                .downloadFile(request.remotePath)

            // A null body throws here and is caught below, so it is reported as failed like any
            // other exception.
            val res = downloader.writeToDisk3(
                response.body()!!,
                request.localAsset.localPath
            )

            if (res) {
                listener.onDownloaded(request)
            } else {
                Log.e(TAG, "Unable to save: ${request.remotePath}")
                listener.onFailed(request)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            listener.onFailed(request)
        }
    }

}
