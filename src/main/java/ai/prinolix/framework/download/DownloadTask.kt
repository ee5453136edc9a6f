/*
 * Holds one download request, the service that fetches it, and the manager that receives the
 * result. start hands the task to DownloadCoroutine, which calls writeToDisk3 to stream the
 * response body to the local path.
 */
package ai.prinolix.framework.download

import ai.prinolix.framework.download.apiclient.DownloadService
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

private const val TAG = "Downloader"

class DownloadTask(
    val vyroApiClient: DownloadService,
    val request: DownloadRequest,
    val listener: DownloadManager
) {

    /**
     * Runs the download through DownloadCoroutine, which reports the result to the listener.
     */
    suspend fun start() = DownloadCoroutine(this).run()

    /**
     * Returns true only after every byte has been written and flushed, and false after any
     * IOException.
     */
    internal fun writeToDisk3(body: ResponseBody, path: String): Boolean {
        Log.d(TAG, "writeToDisk($path) ")

        try {
            val file = File(path)
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                var count: Int
                // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                val data = ByteArray(1024 * 4)
                // The size is only logged, and it can be -1 when unknown.
                val fileSize = body.contentLength()
                var total: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    count = inputStream.read(data)
                    if (count == -1) {
                        break
                    }

                    total += count.toLong()
                    outputStream.write(data, 0, count)

                    Log.d(TAG, "file download: $total of $fileSize")
                }
                outputStream.flush()
                return true
            } catch (e: IOException) {
                Log.d(TAG, "read crash ${e.message}")
                // The partial file is deleted only if its output stream was opened.
                if (outputStream != null) file.delete()
                return false
            } finally {
                // If a close throws, that exception replaces the earlier return, so the outer
                // catch makes the result false even after a full copy.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            Log.d(TAG, "extract crash")
        }
        return false
    }

}
