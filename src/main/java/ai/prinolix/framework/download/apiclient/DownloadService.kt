/*
 * Declares a Retrofit call that fetches any absolute URL and streams the response body instead of
 * buffering it.
 */
package ai.prinolix.framework.download.apiclient

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>
}
