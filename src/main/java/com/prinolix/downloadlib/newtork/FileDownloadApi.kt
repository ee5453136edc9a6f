/*
 * Retrofit interface that downloads a file from a full URL, streaming the body rather than
 * buffering it.
 */
package com.prinolix.downloadlib.newtork

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadApi {

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String):Response<ResponseBody?>


}
