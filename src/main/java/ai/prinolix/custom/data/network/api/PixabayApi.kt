/*
 * Declares one Retrofit call that sends key, query and paging parameters and deserializes the body
 * into a PixabayResponse.
 */
package ai.prinolix.custom.data.network.api

import ai.prinolix.custom.data.network.models.PixabayResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PixabayApi {
    @GET(".")
    suspend fun searchPixabay(
        @Query("key") accessKey: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): PixabayResponse
}
