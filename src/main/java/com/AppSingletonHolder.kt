/*
 * Holds the application-wide object graph as provider fields, each tagged with a number that
 * matches a branch of ServiceProviderSwitch (0 builds the ad manager, 12 the recent DAO), plus the
 * DownloadManager whose context every context-needing branch reads. Only the two language
 * providers are wrapped in DoubleCheck here, so each of those yields one shared instance. The
 * alias block re-exposes the same provider objects under other names and types. The class also
 * fills in the Application's injected fields and builds activity-retained components.
 */
package com

import ai.prinolix.background.utilities.download.DownloadManager
import androidx.media2.exoplayer.external.source.chunk.c
import ai.prinolix.analytics.di.managers.SingularManager
import com.lorrivel.RemoteCipherConfig
import ai.prinolix.ads.AdManager
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.utilities.face_detection.FaceDetectionContext
import ai.prinolix.custom.data.database.room.RecentDao
import ai.prinolix.custom.data.network.api.GoogleImageApi
import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.language.domain.usecases.UpdateSelectedLanguage
import ai.prinolix.language.ui.models.LanguagePreference
import com.soldafen.AppUpdateManager
import vyro.networklibrary.data.remote.api.ImageApi
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import org.chromium.support_lib_boundary.util.b

/**
 * downloadConfig is the only source of Context for this graph: getFilesDirPath,
 * ActivityComponentImpl and every context-needing ServiceProviderSwitch branch read
 * downloadConfig.context.
 */
class AppSingletonHolder(
  @JvmField val downloadConfig: DownloadManager
) : DrawContinuation, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
  HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

  val self = this

  @JvmField val umpManagerProvider: Provider<Any> = c.n(this, 1)

  @JvmField val analyticsManagerProvider: Provider<Any> = c.n(this, 2)

  @JvmField val adsManagerProvider: Provider<Any> = c.n(this, 0)

  @JvmField val cipherInitializerProvider: Provider<Any> = c.n(this, 3)

  @JvmField val uiConfigProvider: Provider<Any> = c.n(this, 4)

  @JvmField val analyticsProvider: Provider<Any> = c.n(this, 5)

  @JvmField val utilitiesProvider: Provider<Any> = c.n(this, 6)

  @JvmField val appUpdateProvider: Provider<Any> = c.n(this, 7)

  /**
   * Numbers 11, 10, 9 and 8 form a chain in ServiceProviderSwitch: the logging interceptor goes
   * into the OkHttp client, the client is handed to a Retrofit builder, and that Retrofit creates
   * ImageApi.
   */
  @JvmField val loggingInterceptorProvider: Provider<Any> = c.n(this, 11)

  @JvmField val okHttpClientProvider: Provider<Any> = c.n(this, 10)

  @JvmField val kotlinxRetrofitProvider: Provider<Any> = c.n(this, 9)

  @JvmField val networkApiProvider: Provider<Any> = c.n(this, 8)

  @JvmField val recentDaoProvider: Provider<RecentDao> = c.n(this, 12)

  /**
   * The Unsplash, Pixabay and Google pairs follow the same pattern, a Retrofit number and an API
   * number that calls create on it, and all three Retrofit branches take their client from
   * okHttpClientProvider.
   */
  @JvmField val unsplashRetrofitProvider: Provider<Any> = c.n(this, 14)

  @JvmField val customApiProvider: Provider<Any> = c.n(this, 13)

  @JvmField val pixabayRetrofitProvider: Provider<Any> = c.n(this, 16)

  @JvmField val pixabayApiProvider: Provider<Any> = c.n(this, 15)

  @JvmField val googleRetrofitProvider: Provider<Any> = c.n(this, 18)

  @JvmField val customApiAProvider: Provider<Any> = c.n(this, 17)

  /**
   * DoubleCheck keeps the first LanguagePreference, and branch 19 builds the use case from
   * languageModelProvider.get(), so the memoized use case wraps that one shared preference object.
   */
  @JvmField val languageModelProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderSwitch<Any>(this, 20))

  @JvmField val languageUseCaseProvider: Provider<Any> = DoubleCheck.provider(ServiceProviderSwitch<Any>(this, 19))

  @JvmField val faceDetectionProvider: Provider<Any> = c.n(this, 21)

  @JvmField val editingSessionProvider: Provider<EditingSession> = c.n(this, 22)

  // The names that other parts of the app give the providers and the context module above.
  @JvmField val adManagerProvider: Provider<AdManager> = typed(adsManagerProvider)
  /**
   * These aliases are the same provider objects, not copies or wrappers: typed only casts, so an
   * alias and its source share whatever caching the source has.
   */
  @JvmField val googleManagerProvider: Provider<Any> = adsManagerProvider
  @JvmField val adsProvider: Provider<Any> = adsManagerProvider
  @JvmField val singularManagerProvider: Provider<Any> = analyticsManagerProvider
  /**
   * Because the cast is unchecked, a provider whose value has another type fails only where a
   * caller uses the result as the declared type, with a ClassCastException.
   */
  @JvmField val remoteCipherConfigProvider: Provider<RemoteCipherConfig> = typed(cipherInitializerProvider)
  @JvmField val configProvider: Provider<Any> = uiConfigProvider
  @JvmField val uiConfigManagerProvider: Provider<Any> = uiConfigProvider
  @JvmField val remoteConfigurationProvider: Provider<Any> = uiConfigProvider
  @JvmField val analyticsTrackerProvider: Provider<Any> = analyticsProvider
  @JvmField val analyticsTracker: Provider<AnalyticsTracker> = typed(analyticsProvider)
  @JvmField val uriFileCopierProvider: Provider<Any> = utilitiesProvider
  @JvmField val appUpdateManagerProvider: Provider<AppUpdateManager> = typed(appUpdateProvider)
  @JvmField val imageApiProvider: Provider<ImageApi> = typed(networkApiProvider)
  @JvmField val downloadableAssetsRepo1: Provider<UnsplashApi> = typed(customApiProvider)
  @JvmField val galleryApi: Provider<PixabayApi> = typed(pixabayApiProvider)
  @JvmField val googleSearchApi: Provider<GoogleImageApi> = typed(customApiAProvider)
  @JvmField val faceDetectionContext: Provider<FaceDetectionContext> = typed(faceDetectionProvider)
  @JvmField val languageUseCase: Provider<UpdateSelectedLanguage> = typed(languageUseCaseProvider)
  @JvmField val languageModel: Provider<LanguagePreference> = typed(languageModelProvider)
  /**
   * Four of these five names refer to the DownloadManager passed to the constructor;
   * applicationModule is this holder itself.
   */
  @JvmField val contextModule: DownloadManager = downloadConfig
  @JvmField val downloadManager: DownloadManager = downloadConfig
  @JvmField val applicationModule: AppSingletonHolder = this
  @JvmField val applicationContextModule: DownloadManager = downloadConfig
  @JvmField val storage: DownloadManager = downloadConfig

  /**
   * Must run before AppContextual.onCreate launches its coroutine, which reads both lateinit
   * fields; reading either before this assignment throws UninitializedPropertyAccessException.
   */
  override fun injectAppContextual(appContextual: AppContextual) {
    appContextual.cipherInitializer = cipherInitializerProvider.get() as RemoteCipherConfig
    appContextual.singularAnalytics = analyticsManagerProvider.get() as SingularManager
  }

  /**
   * Each build returns a new ActivityRetainedCImpl tied to this holder.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(this@AppSingletonHolder)
  }

  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  @Suppress("UNCHECKED_CAST")
  private fun <T> typed(provider: Provider<Any>): Provider<T> = provider as Provider<T>

  companion object {
    @JvmStatic
    fun appDirPath(holder: AppSingletonHolder): String = getFilesDirPath(holder)

    @JvmStatic
    fun getFilesDirPath(holder: AppSingletonHolder): String {
      val context = holder.downloadConfig.context
      b.i(context)

      val absolutePath = context.filesDir.absolutePath
      b.i(absolutePath)
      return absolutePath
    }
  }


}
