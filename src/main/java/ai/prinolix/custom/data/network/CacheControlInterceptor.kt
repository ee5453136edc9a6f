package ai.prinolix.custom.data.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that lets a cache keep every response for one [timeUnit], whatever
 * caching headers the server sent.
 */
class CacheControlInterceptor(private val timeUnit: TimeUnit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // maxAge(1, timeUnit): with TimeUnit.HOURS the header reads max-age=3600.
        val cacheControl = CacheControl.Builder()
            .maxAge(1, timeUnit)
            .build()
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
