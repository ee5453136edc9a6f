package vyro.networklibrary.data.remote.api

import okhttp3.t0
import retrofit2.http.f
import retrofit2.http.w
import retrofit2.http.y
import retrofit2.x0

interface ImageApi {
    /**
     * The full URL is passed per call, so each zip can come from a different host.
     */
    @f
    @w
    suspend fun fetchZip(@y zipUrl: String): x0<t0>
}
