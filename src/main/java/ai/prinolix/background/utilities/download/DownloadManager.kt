package ai.prinolix.background.utilities.download

import android.content.Context
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.File

/**
 * Downloads a file into the app's files folder, under a folder name, through PRDownloader, and
 * reports the outcome (success and the file's path) on the main thread. It also carries the
 * application context for the singleton component.
 */
class DownloadManager() {

    lateinit var context: Context

    /** The same context, under the name that the context module's readers use. */
    val applicationContext: Context get() = context

    constructor(context: Context, config: Any?) : this() {
        this.context = context
    }

    private val ids = mutableListOf<Int>()

    /** Where a file of that name, extension (with its dot) and folder is kept. */
    fun getFilePath(fileName: String, extension: String, folderName: String): String =
        File(File(context.filesDir, folderName), fileName + extension).absolutePath

    fun download(
        url: String,
        fileName: String,
        extension: String,
        folderName: String,
        onResult: (Boolean, String) -> Unit
    ) = download(DownloadTask(this, url, File(context.filesDir, folderName).path, fileName + extension, null), onResult)

    /** Downloads [task] into its path; its onProgress, when given, hears the bytes so far and the total. */
    fun download(task: DownloadTask, onResult: (Boolean, String) -> Unit) {
        val target = File(task.path, task.fileName).absolutePath
        var id = 0
        // The listener refers to id itself, so it removes whatever id start returned.
        id = PRDownloader.download(task.url, task.path, task.fileName).build()
            .setOnProgressListener { progress -> task.onProgress?.invoke(progress.currentBytes, progress.totalBytes) }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // The id leaves the running list before onResult, so cancelAll doesn't cancel
                    // a download that has finished.
                    synchronized(ids) { ids.remove(id) }
                    onResult(true, target)
                }

                override fun onError(error: Error) {
                    synchronized(ids) { ids.remove(id) }
                    // Failures report the same target path, although there may be no file there.
                    onResult(false, target)
                }
            })
        synchronized(ids) { ids.add(id) }
    }

    /** Cancels every download still running; a cancelled download reports nothing. */
    fun cancelAll() {
        // The list is copied and cleared under the lock, and the cancels run outside it. This
        // keeps listeners removing their ids from waiting on the lock during the cancel calls.
        synchronized(ids) { ids.toList().also { ids.clear() } }.forEach { PRDownloader.cancel(it) }
    }

    companion object {
        /** Called before a download; nothing needs preparing, since each download opens its own call. */
        @JvmStatic
        fun prepareDownload() {
        }
    }
}
