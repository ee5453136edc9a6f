/*
 * Builds a DownloadService through Retrofit on an OkHttp client whose logging is off; each call of
 * the lambda creates a new client and service, and the Context is not used.
 */
package ai.prinolix.framework.download.apiclient

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object DownloadServiceFactory {

    val factory: (Context) -> DownloadService = { context ->

        Retrofit.Builder().apply {
            // Retrofit requires a base URL, but an absolute @Url value passed by callers replaces
            // it.
            baseUrl("http://downloads.example/")
            client(OkHttpClient.Builder().apply {
                addInterceptor(HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.NONE
                })
            }.build())
        }.build().create(DownloadService::class.java)
    }
}
