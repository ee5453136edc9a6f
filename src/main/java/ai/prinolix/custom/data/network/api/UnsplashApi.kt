/*
 * Declares a Retrofit search call that pins the API version with a fixed header and decodes the
 * body into an UnsplashResponse. The Authorization value is sent exactly as the caller passes it.
 */
package ai.prinolix.custom.data.network.api

import ai.prinolix.custom.data.network.models.unsplash.UnsplashResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface UnsplashApi {
    @GET("search/photos")
    @Headers("Accept-Version: v1")
    suspend fun searchUnsplash(
        @Header("Authorization") clientId: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): UnsplashResponse

}
