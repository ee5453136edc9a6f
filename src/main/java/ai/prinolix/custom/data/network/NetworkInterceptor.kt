package ai.prinolix.custom.data.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call with [NetworkException] code 0 before it is sent when the device has no connected
 * network.
 */
class NetworkInterceptor(context: Context) : Interceptor {

    /**
     * The application context keeps the interceptor from holding an Activity.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun intercept(chain: Interceptor.Chain): Response {
        // Thrown before proceed, so nothing is sent.
        if (!isConnected()) throw NetworkException(0)
        return chain.proceed(chain.request())
    }

    /**
     * activeNetworkInfo is null without an active network, which counts as offline.
     */
    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
