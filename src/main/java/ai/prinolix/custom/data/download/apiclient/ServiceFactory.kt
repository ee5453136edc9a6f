/*
 * Builds a DownloadApi for a Context using Retrofit with a fixed base URL and an OkHttp client
 * that runs NetworkInterceptor, then a logging interceptor set to log nothing.
 */
package ai.prinolix.custom.data.download.apiclient

import android.content.Context
import ai.prinolix.custom.data.network.NetworkInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class ServiceFactory {

    companion object {

        @JvmField
        val FACTORY: (Context) -> DownloadApi = { context ->
            val builder = Retrofit.Builder()
                .baseUrl("http://downloads.example/")
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(NetworkInterceptor(context))
            val logging = HttpLoggingInterceptor()
            logging.level = (HttpLoggingInterceptor.Level.NONE)
            builder.client(clientBuilder.addInterceptor(logging).build())
            builder.build().create(DownloadApi::class.java)
        }
    }
}
