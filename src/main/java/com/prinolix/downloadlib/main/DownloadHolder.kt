package com.prinolix.downloadlib.main

import com.prinolix.downloadlib.newtork.FileDownloadApi
import com.prinolix.downloadlib.newtork.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DownloadHolder {
    val service= RetrofitClient.retrofit.create(FileDownloadApi::class.java)
    /**
     * The shared scope that the file work runs in; the download loop checks it for cancellation.
     */
    var ioDispatcher: CoroutineScope? = CoroutineScope(Dispatchers.IO)
}
