// Stand-in for PRDownloader (com.downloader, not served by the registry): the calls that the app's
// DownloadManager makes. A download runs over OkHttp into dirPath/fileName (through a ".temp" file),
// and its progress and outcome are told on the main thread, as the library does.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.downloader.request.DownloadRequest
import com.downloader.request.DownloadRequestBuilder
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

object PRDownloader {

    @Volatile
    private var client = client(b())
    private val ids = AtomicInteger()
    private val calls = ConcurrentHashMap<Int, Call>()
    private val executor = Executors.newCachedThreadPool()

    private fun client(config: b) = OkHttpClient.Builder()
        .readTimeout(config.a.toLong(), TimeUnit.MILLISECONDS)
        .connectTimeout(config.b.toLong(), TimeUnit.MILLISECONDS)
        .build()

    /** Takes the timeouts of [config] (read [b.a], connect [b.b]); the last one given wins. */
    @JvmStatic
    fun initialize(context: Context, config: b) {
        // Only the timeouts are used here: context and the resume flag b.e are ignored, so every
        // download starts from byte zero, whereas the library with its database on resumes.
        client = client(config)
    }

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    /** Stops the download; neither completion nor error is told for it. */
    @JvmStatic
    fun cancel(downloadId: Int) {
        calls.remove(downloadId)?.cancel()
    }

    internal fun start(request: DownloadRequest, progress: OnProgressListener?, listener: OnDownloadListener): Int {
        val id = ids.incrementAndGet()
        val main = Handler(Looper.getMainLooper())
        // An address that cannot be opened (no http scheme, such as a hidden host left empty)
        // fails as a download error, as the library's own connection does.
        val url = request.url.toHttpUrlOrNull() ?: return id.also { main.post { listener.onError(Error()) } }
        val call = client.newCall(Request.Builder().url(url).build())
        calls[id] = call
        executor.execute {
            val target = File(request.dirPath, request.fileName)
            val error = try {
                call.execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body!!
                    val total = body.contentLength()
                    target.parentFile?.mkdirs()
                    val temp = File(target.path + ".temp")
                    temp.outputStream().use { out ->
                        val input = body.byteStream()
                        val buffer = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            out.write(buffer, 0, read)
                            done += read
                            val now = Progress(done, total)
                            main.post { progress?.onProgress(now) }
                        }
                    }
                    if (!temp.renameTo(target)) throw IOException("cannot move to $target")
                }
                null
            } catch (e: IOException) {
                Error()
            }
            if (calls.remove(id) != null) {
                main.post { if (error == null) listener.onDownloadComplete() else listener.onError(error) }
            }
        }
        return id
    }
}

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

/** Bytes written so far and the length the server gave (-1 when it gave none). */
class Progress(@JvmField val currentBytes: Long, @JvmField val totalBytes: Long)

/** A failed download: the server answered with an error or the connection or the write failed. */
class Error
