// Stand-in for PRDownloader (com.downloader, not served by the registry): the request builder and
// request that PRDownloader.download gives, with the calls that the app's DownloadManager makes.
package com.downloader.request

import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.PRDownloader

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(val url: String, val dirPath: String, val fileName: String) {
    private var progressListener: OnProgressListener? = null

    fun setOnProgressListener(listener: OnProgressListener?): DownloadRequest {
        progressListener = listener
        return this
    }

    /** Starts the download and gives its id, for PRDownloader.cancel. */
    fun start(listener: OnDownloadListener): Int = PRDownloader.start(this, progressListener, listener)
}
