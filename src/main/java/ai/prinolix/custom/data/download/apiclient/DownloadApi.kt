/*
 * Declares one suspending GET whose full URL is given per call through @Url; @Streaming leaves the
 * body unbuffered for the caller to read.
 */
package ai.prinolix.custom.data.download.apiclient

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
