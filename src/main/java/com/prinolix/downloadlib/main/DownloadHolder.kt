package com.prinolix.downloadlib.main

import com.prinolix.downloadlib.newtork.FileDownloadApi
import com.prinolix.downloadlib.newtork.RetrofitClient
import kotlinx.coroutines.CoroutineScope

object DownloadHolder {
    val service= RetrofitClient.retrofit.create(FileDownloadApi::class.java)
    /**
     * Must be set before any fetch; the download loop checks it for cancellation.
     */
    var ioDispatcher: CoroutineScope? = null
}
