/*
 * Declares two Retrofit search calls that hand back the raw response body unparsed. The calls
 * differ only in their fixed tbs filter.
 */
package ai.prinolix.custom.data.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleImageApi {

    /**
     * The query is sent with encoded = true, so the caller must pass a string that is already
     * URL-encoded.
     */
    @GET("search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=isz:lt,islt:7mp")
    suspend fun searchPhotos(
        @Query(value = "q", encoded = true)
        searchQuery: String,
    ): Response<ResponseBody>

    @GET("search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=itp:face,islt:7mp")
    suspend fun searchPhotosWithFaces(
        @Query(value = "q", encoded = true)
        searchQuery: String,
    ): Response<ResponseBody>

}
