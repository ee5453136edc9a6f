/*
 * Declares a Retrofit GET to any given URL, with the response body streamed instead of buffered in
 * memory.
 */
package vyro.networklibrary.data.remote.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ImageApi {
    @GET
    @Streaming
    suspend fun fetchZip(@Url zipUrl: String): Response<ResponseBody>
}
