package ai.prinolix.background.utilities.download

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a file into the app's files folder, under a folder name, and reports the outcome
 * (success and the file's path) on the main thread. It also carries the application context for
 * the singleton component.
 */
class DownloadManager() {

    lateinit var context: Context

    /** The same context, under the name that the context module's readers use. */
    val applicationContext: Context get() = context

    constructor(context: Context, config: Any?) : this() {
        this.context = context
    }

    private val calls = mutableListOf<Call>()

    /** Where a file of that name, extension (with its dot) and folder is kept. */
    fun getFilePath(fileName: String, extension: String, folderName: String): String =
        File(File(context.filesDir, folderName), fileName + extension).absolutePath

    fun download(
        url: String,
        fileName: String,
        extension: String,
        folderName: String,
        onResult: (Boolean, String) -> Unit
    ) {
        val target = File(getFilePath(fileName, extension, folderName))
        val call = client.newCall(Request.Builder().url(url).build())
        synchronized(calls) { calls.add(call) }
        executor.execute {
            val success = try {
                call.execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                    target.parentFile?.mkdirs()
                    val part = File(target.path + ".part")
                    part.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    part.renameTo(target)
                }
            } catch (e: Exception) {
                false
            }
            synchronized(calls) { calls.remove(call) }
            mainHandler.post { onResult(success, target.absolutePath) }
        }
    }

    /** Cancels every download still running; each reports a failure. */
    fun cancelAll() {
        synchronized(calls) { calls.toList() }.forEach { it.cancel() }
    }

    companion object {
        private val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        private val executor: ExecutorService = Executors.newCachedThreadPool()
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Called before a download; nothing needs preparing, since each download opens its own call. */
        @JvmStatic
        fun prepareDownload() {
        }
    }
}
