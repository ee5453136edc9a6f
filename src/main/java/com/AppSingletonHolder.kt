package com

import ai.prinolix.background.utilities.download.DownloadManager
import androidx.media2.exoplayer.external.source.chunk.c
import javax.inject.Provider
import org.chromium.support_lib_boundary.util.b

/**
 * Holds one provider per ServiceProviderSwitch id; each field's id must match the branch that
 * builds that type.
 */
class AppSingletonHolder(
  val downloadConfig: DownloadManager
) : DrawContinuation, dagger.hilt.android.flags.a,
  dagger.hilt.android.internal.managers.d, dagger.hilt.internal.a {

  val self = this

  /**
   * Fields initialize in declaration order. A get() that runs during construction and reads a
   * field declared later would find it still unassigned.
   */
  val umpManagerProvider: Provider<Any> = c.n(this, 1)

  val analyticsManagerProvider: Provider<Any> = c.n(this, 2)

  val adsManagerProvider: Provider<Any> = c.n(this, 0)

  val cipherInitializerProvider: Provider<Any> = c.n(this, 3)

  val uiConfigProvider: Provider<Any> = c.n(this, 4)

  val analyticsProvider: Provider<Any> = c.n(this, 5)

  val utilitiesProvider: Provider<Any> = c.n(this, 6)

  val appUpdateProvider: Provider<Any> = c.n(this, 7)

  val loggingInterceptorProvider: Provider<Any> = c.n(this, 11)

  val okHttpClientProvider: Provider<Any> = c.n(this, 10)

  val kotlinxRetrofitProvider: Provider<Any> = c.n(this, 9)

  val networkApiProvider: Provider<Any> = c.n(this, 8)

  val recentDaoProvider: Provider<Any> = c.n(this, 12)

  val unsplashRetrofitProvider: Provider<Any> = c.n(this, 14)

  val customApiProvider: Provider<Any> = c.n(this, 13)

  val pixabayRetrofitProvider: Provider<Any> = c.n(this, 16)

  val pixabayApiProvider: Provider<Any> = c.n(this, 15)

  val googleRetrofitProvider: Provider<Any> = c.n(this, 18)

  val customApiAProvider: Provider<Any> = c.n(this, 17)

  /**
   * languageUseCaseProvider (id 19) reads this field, so it must stay declared above that one.
   */
  val languageModelProvider: Provider<Any> = dagger.internal.a.a(ServiceProviderSwitch<Any>(this, 20))

  val languageUseCaseProvider: Provider<Any> = dagger.internal.a.a(ServiceProviderSwitch<Any>(this, 19))

  val faceDetectionProvider: Provider<Any> = c.n(this, 21)

  val editingSessionProvider: Provider<Any> = c.n(this, 22)

  companion object {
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
