/*
 * Builds the objects behind the holder's providers: get() switches on providerId and runs one
 * branch, fetching any dependencies back through the holder's provider fields. Every branch that
 * needs a Context reads it from the holder's downloadConfig. Network branches compose in order: 11
 * gives the logging interceptor for the client at 10, that client goes to the Retrofit builders at
 * 9, 14, 16 and 18, and 8, 13, 15 and 17 create their APIs from those; likewise 20 feeds 19. Most
 * branches construct a new object per call, so sharing depends on the wrapping provider; an
 * unknown id throws AssertionError carrying that id.
 */
package com

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.SerializersModuleProvider
import ai.prinolix.ads.ump.ConsentManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.di.SubscriptionChecker
import ai.prinolix.background.ui.utils.config.RemoteConfigLoader
import ai.prinolix.background.utilities.UriFileCopier
import ai.prinolix.background.utilities.face_detection.FaceDetectionContext
import ai.prinolix.custom.data.database.room.RecentDatabase
import ai.prinolix.custom.data.network.CacheControlInterceptor
import ai.prinolix.custom.data.network.api.GoogleImageApi
import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.language.domain.usecases.UpdateSelectedLanguage
import ai.prinolix.language.ui.models.LanguagePreference
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import com.soldafen.AppUpdateManager
import com.lorrivel.RemoteCipherConfig
import com.google.android.gms.internal.ads.gq
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.chromium.support_lib_boundary.util.b
import retrofit2.Retrofit
import vyro.networklibrary.data.remote.api.ImageApi

/**
 * providerId is fixed at construction and picks the branch; T is only asserted by an unchecked
 * cast, so it must match the type that id builds.
 */
class ServiceProviderSwitch<T>(
  val singletonComponent: AppSingletonHolder,
  val providerId: Int
) : Provider<T> {

  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): T {
    when (providerId) {
      0 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        // The AdManager gets a new SubscriptionChecker each time but takes its consent and
        // Singular managers from providers 1 and 2, so it shares them only as far as those
        // providers cache.
        return AdManager(
          context = context,
          isSubscribed = SubscriptionChecker(context),
          consentManager = singletonComponent.umpManagerProvider.get() as ConsentManager,
          singularAnalytics = singletonComponent.analyticsManagerProvider.get() as SingularManager
        ) as T
      }
      1 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        // A new PreferenceManager over the same context is made for each ConsentManager.
        return ConsentManager(context, PreferenceManager(context)) as T
      }

      2 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return SingularManager(context) as T
      }

      3 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return RemoteCipherConfig(context) as T
      }
      4 -> {
        return RemoteConfigLoader() as T
      }
      5 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return AnalyticsTracker(context) as T
      }
      6 -> {

        // UriFileCopier is referenced as a value, not constructed, so this branch returns the same
        // instance on every call.
        return UriFileCopier as T
      }
      7 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return AppUpdateManager(context) as T
      }
      8 -> {
        val t = singletonComponent.kotlinxRetrofitProvider.get() as Retrofit
        val imageApi = t.create(ImageApi::class.java)
        b.i(imageApi)

        return imageApi as T
      }
      9 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        // The client comes from provider 10, the same source branches 14, 16 and 18 use.
        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient

        val mediaType = "application/json".toMediaType()

        val builder = gq()
        builder.a(b.G(context))
        Objects.requireNonNull(client, "client == null")
        builder.d = client
        // A new Json with ignoreUnknownKeys is made per call, so response fields absent from the
        // model classes are skipped instead of failing decoding; the Unsplash and Pixabay branches
        // use SerializersModuleProvider.createJsonModule() instead.
        builder.a.add(Json { ignoreUnknownKeys = true }.asConverterFactory(mediaType))
        val retrofit: Retrofit = builder.b()

        return retrofit as T
      }
      10 -> {
        val logging = singletonComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val cacheControl = CacheControlInterceptor(TimeUnit.DAYS)
        val builder = OkHttpClient.Builder()
        // Connect, read and write timeouts are each 15 seconds.
        builder.connectTimeout(15L, TimeUnit.SECONDS)
        builder.readTimeout(15L, TimeUnit.SECONDS)
        builder.writeTimeout(15L, TimeUnit.SECONDS)
        // In OkHttp a network interceptor runs only for requests that reach the network, while the
        // logging interceptor added with addInterceptor runs once per call, including cache hits.
        builder.addNetworkInterceptor(cacheControl)
        builder.addInterceptor(logging)

        return builder.build() as T
      }
      11 -> {
        // Level NONE makes the interceptor log nothing, so adding it to the client produces no
        // output unless the level is changed here.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE) as T
      }
      12 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        val recentDao = RecentDatabase.getDatabase(context).recentDao()
        b.i(recentDao)

        return recentDao as T
      }
      13 -> {
        val t = singletonComponent.unsplashRetrofitProvider.get() as Retrofit
        val unsplashApi = t.create(UnsplashApi::class.java)
        b.i(unsplashApi)

        return unsplashApi as T
      }
      14 -> {
        val json = SerializersModuleProvider.createJsonModule()
        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient

        val builder = gq()
        // The string passed here comes from the unsplash.url system property and falls back to the
        // given default when it is unset; pixabay.url and gsearch.url work the same way below.
        builder.a(System.getProperty("unsplash.url", "https://api.unsplash.com/"))
        builder.a.add(json.asConverterFactory("application/json".toMediaType()))
        Objects.requireNonNull(client, "client == null")
        builder.d = client
        return builder.b() as T
      }
      15 -> {
        val t = singletonComponent.pixabayRetrofitProvider.get() as Retrofit
        val pixabayApi = t.create(PixabayApi::class.java)
        b.i(pixabayApi)

        return pixabayApi as T
      }
      16 -> {
        val json: Json = SerializersModuleProvider.createJsonModule()
        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient

        val builder = gq()
        builder.a(System.getProperty("pixabay.url", "https://pixabay.com/api/"))
        builder.a.add(json.asConverterFactory("application/json".toMediaType()))
        Objects.requireNonNull(client, "client == null")
        builder.d = client
        return builder.b() as T
      }
      17 -> {
        val t = singletonComponent.googleRetrofitProvider.get() as Retrofit
        val googleImageApi = t.create(GoogleImageApi::class.java)
        b.i(googleImageApi)

        return googleImageApi as T
      }
      18 -> {
        val client = singletonComponent.okHttpClientProvider.get() as OkHttpClient

        // Unlike branches 14 and 16, nothing is added to builder.a here, so no converter factory
        // is added.
        val builder = gq()
        builder.a(System.getProperty("gsearch.url", "https://www.google.com/"))
        Objects.requireNonNull(client, "client == null")
        builder.d = client
        return builder.b() as T
      }
      19 -> {
        val updateSelectedLanguage = singletonComponent.languageModelProvider.get() as LanguagePreference

        // The preference comes from the DoubleCheck-wrapped provider 20, so every use case built
        // here wraps the same LanguagePreference.
        return UpdateSelectedLanguage(updateSelectedLanguage) as T
      }
      20 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return LanguagePreference(context) as T
      }
      21 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return FaceDetectionContext(context) as T
      }
      22 -> {
        val context = singletonComponent.downloadConfig.context
        b.i(context)

        return EditingSession(context) as T
      }
      else -> throw AssertionError(providerId)
    }
  }
}
