/*
 * Bundles one download's request, API client and manager, and provides the routine that streams a
 * response body to a file. call passes the worker to DownloadLauncher, whose task reads those
 * fields and reports to the manager.
 */
package ai.prinolix.custom.data.download

import ai.prinolix.custom.data.download.apiclient.DownloadApi
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

class DownloadWorker(
  val apiClient: DownloadApi,
  val request: DownloadRequest,
  val listener: DownloadManager
) {

  /**
   * Runs this download on the IO dispatcher and reports its outcome to [listener].
   */
  suspend fun call() = DownloadLauncher(this).run()

  companion object {

    // Copies the body in 4096-byte chunks until read returns -1, logging running totals;
    // contentLength is -1 when the size is unknown. Returns true after a flush, or false after an
    // IOException, deleting the partly written file once the output stream has opened; both
    // streams are closed in either case.
    fun writeToDisk2(worker: DownloadWorker, body: ResponseBody, path: String): Boolean {
      Log.d("Downloader", "writeToDisk($path) ")
      try {
        val outputFile = File(path)
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
          val fileReader = ByteArray(4096)
          val fileSize = body.contentLength()
          var fileSizeDownloaded: Long = 0
          inputStream = body.source().inputStream()
          outputStream = FileOutputStream(outputFile)
          while (true) {
            val read = inputStream!!.read(fileReader)
            if (read == -1) {
              break
            }
            outputStream.write(fileReader, 0, read)
            fileSizeDownloaded += read.toLong()
            Log.d("Downloader", "file download: $fileSizeDownloaded of $fileSize")
          }
          outputStream.flush()
          return true
        } catch (e: IOException) {
          Log.d("Downloader", "read crash ${e.message}")
          if (outputStream != null) outputFile.delete()
          return false
        } finally {
          inputStream?.close()
          outputStream?.close()
        }
      } catch (e: IOException) {
        Log.d("Downloader", "extract crash")
      }
      return false
    }

  }

}
