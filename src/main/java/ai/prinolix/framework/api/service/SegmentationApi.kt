/*
 * Declares the Retrofit endpoint: a multipart POST whose relative path is the model name,
 * returning the raw response. Because of @Streaming, the body is read as it arrives and is not
 * buffered first.
 */
package ai.prinolix.framework.api.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface SegmentationApi {

    @Streaming
    @Multipart
    @POST("{modelName}")
    suspend fun segment(
        @Path("modelName") name: String,
        @Part("model_version") modelVersion: RequestBody,
        @Part image: MultipartBody.Part,
        @Part mask: MultipartBody.Part?
    ): Response<ResponseBody>
}
