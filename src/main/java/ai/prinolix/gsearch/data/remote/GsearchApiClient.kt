/*
 * Declares the Retrofit calls for image search from BASE_URL; each returns the raw response body
 * unparsed.
 */
package ai.prinolix.gsearch.data.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GsearchApiClient {

    companion object {
        const val BASE_URL = "https://www.google.com/"

        const val normalSearchURL =
            "search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=isz:lt,islt:7mp"

        /**
         * Same fixed query as normalSearchURL except for the tbs value.
         */
        const val facesSearchURL =
            "search?tbm=isch&hl=en_GB&ijn=1&start=0&asearch=ichunk&yv=3&async=_id:rg_s,_pms:s,_fmt:pc&safe=active&tbs=itp:face,islt:7mp"
    }

    @GET(normalSearchURL)
    suspend fun searchPhotos(
        @Query("q", encoded = true) searchQuery: String
    ): Response<ResponseBody>

    @GET(facesSearchURL)
    suspend fun searchPhotosWithFaces(
        @Query("q", encoded = true) searchQuery: String
    ): Response<ResponseBody>
}
