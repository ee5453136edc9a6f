/*
 * Builds the search feature's object graph by hand. createPickerViewModelFactory stores the
 * application and then builds a repository over a remote data source over a Retrofit API client.
 * Its OkHttp client adds a JSON Content-Type header and a 10 MiB disk cache in the app cache
 * directory, and adds body logging when the settings mark a debug app. Each factory call builds a
 * fresh chain, and nothing is shared between calls.
 */
package ai.prinolix.gsearch

import ai.prinolix.gsearch.data.remote.GsearchApiClient
import ai.prinolix.gsearch.data.remote.RemoteDataSource
import ai.prinolix.gsearch.data.remote.RemoteDataSourceImpl
import ai.prinolix.gsearch.data.repository.GsearchRepository
import ai.prinolix.gsearch.data.repository.GsearchRepositoryImpl
import ai.prinolix.gsearch.presentation.viewmodel.UnsplashViewModelFactory
import android.app.Application
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object Injector {

    /**
     * Reading this before createPickerViewModelFactory has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    private const val APPLICATION_JSON = "application/json"
    private const val CONTENT_TYPE = "Content-Type"

    private fun createHeaderInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                    .addHeader(CONTENT_TYPE, APPLICATION_JSON)
                    .build()
                return chain.proceed(request)
            }
        }
    }

    private fun createHttpClient(): OkHttpClient {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val cacheSize = 10 * 1024 * 1024L
        val cache = Cache(application.cacheDir, cacheSize)

        return OkHttpClient.Builder().apply {
            addInterceptor(createHeaderInterceptor())
            cache(cache)
            // Interceptors run in the order they were added, so the logger sees requests that
            // already carry the Content-Type header.
            if (Config.settings.isDebugApp)
                addInterceptor(createLoggingInterceptor())
        }.build()
    }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // BODY logs headers and full request and response bodies.
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Retrofit builds the GsearchApiClient implementation at runtime from the interface's
     * annotations.
     */
    private fun createNetworkEndpoints(): GsearchApiClient =
        createRetrofitBuilder().create(GsearchApiClient::class.java)

    private fun createRemoteDataSource(): RemoteDataSource =
        RemoteDataSourceImpl(createNetworkEndpoints())

    private fun createRepository(): GsearchRepository =
        GsearchRepositoryImpl(createRemoteDataSource())

    private fun createRetrofitBuilder(): Retrofit {
        return Retrofit.Builder().apply {
            // Retrofit requires the base URL to end with a slash.
            // The one setting for the search host's address: the system property gsearch.url.
            baseUrl(System.getProperty("gsearch.url", "https://www.google.com/"))
            client(createHttpClient())
        }.build()
    }

    fun createPickerViewModelFactory(application: Application): UnsplashViewModelFactory {
        // This must come before createRepository, because building the HTTP client further down
        // the chain reads the application's cache directory.
        this.application = application
        return UnsplashViewModelFactory(createRepository())
    }
}
