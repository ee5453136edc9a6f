package com

import ai.prinolix.background.activities.EditEntryPoint
import ai.prinolix.background.activities.GalleryEntryPoint
import ai.prinolix.background.activities.MainEntryPoint
import ai.prinolix.background.activities.PreviewEntryPoint
import ai.prinolix.background.activities.ResultEntryPoint
import ai.prinolix.background.activities.SplashEntryPoint
import ai.prinolix.background.activities.StartEntryPoint
import ai.prinolix.background.onboarding.OnBoardingActivity
import ai.prinolix.background.setting.SettingActivity
import ai.prinolix.background.setting.SettingsFragment
import ai.prinolix.background.ui.celebrity.CelebrityActivity
import ai.prinolix.background.ui.home.HomeActivity
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.segmentation.ModelProcessingActivity
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.custom.CustomEntryPoint
import ai.prinolix.photoeditor.remove.ui.RemoverEntryPoint
import android.content.Context
import com.google.common.collect.ImmutableSet
import com.google.firebase.messaging.r
import com.mirator.photoeditorone.editor.ui.activities.EditorEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import org.chromium.support_lib_boundary.util.b

/**
 * One instance serves every listed entry point. Each singleton-scoped dependency comes from
 * singletonComponent, and each view model factory also receives activityModule.
 */
class ActivityComponentImpl(
  val singletonComponent: AppSingletonHolder,
  val activityModule: ActivityRetainedCImpl
) : MainEntryPoint, EditEntryPoint, GalleryEntryPoint, PreviewEntryPoint, ResultEntryPoint, SplashEntryPoint, StartEntryPoint,
    OnBoardingActivity.onBoardingActivityEntryPoint,
  SettingActivity.SettingEntryPoint, SettingsFragment.EntryPoint,
    CelebrityActivity.EntryPoint,
    HomeActivity.HomeEntryPoint, PurchaseActivity.PurchaseEntryPoint,
    ModelProcessingActivity.EntryPoint, CustomEntryPoint, RemoverEntryPoint,
    EditorEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
  dagger.hilt.android.internal.managers.i,
  dagger.hilt.internal.a {
  val self = this

  private fun buildViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    // These entries are plain strings, so the compiler does not check them. Renaming or moving a
    // listed view model class means editing its entry here, because a stale name no longer matches
    // the class.
    val viewModelClassNames: ImmutableSet<String> = ImmutableSet.of(
      "ai.prinolix.background.ViewModels.AllViewModel",
      "ai.prinolix.custom.ui.categories.CategoryViewModel",
      "ai.prinolix.custom.ui.main.CustomViewModel",
      "ai.prinolix.background.ViewModels.EditActivityViewModel",
      "ai.prinolix.background.ViewModels.GalleryActivityViewModel",
      "ai.prinolix.custom.ui.gallery.GalleryViewModel",
      "ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel",
      "ai.prinolix.custom.ui.google.GoogleSearchViewModel",
      "ai.prinolix.background.ui.home.HomeViewModel",
      "ai.prinolix.language.ui.LanguageViewModel",
      "ai.prinolix.background.ui.segmentation.ModelProcessingViewModel",
      "ai.prinolix.background.onboarding.OnBoardingViewModel",
      "ai.prinolix.ads.ui.OpenAppAdViewModel",
      "ai.prinolix.custom.ui.preview.PreviewViewModel",
      "ai.prinolix.background.ui.ps_feature.PsFeatureViewModel",
      "ai.prinolix.photoeditor.remove.ui.RemoverViewModel",
      "com.mirator.photoeditorone.editor.ui.viewmodels.ShareViewModel",
      "ai.prinolix.background.ViewModels.StartActivityViewModel",
      "ai.prinolix.custom.ui.usergallery.UserGalleryViewModel"
    )
    // Both components are assigned before the builder is handed to the factory, which keeps it for
    // creating view model components.
    val viewModelComponentBuilder = r()
    viewModelComponentBuilder.a = singletonComponent
    viewModelComponentBuilder.b = activityModule
    return DefaultViewModelFactories.InternalFactoryFactory(viewModelClassNames, viewModelComponentBuilder)
  }

  /**
   * A new factory and name set are built on every call; nothing is cached here.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = buildViewModelFactory()

  /**
   * Each call returns a fresh DownloadManager, so callers do not share one instance.
   */
  override fun getDownLoadManager(): DownloadManager {
    return createDownloader()
  }

  private fun createDownloader(): DownloadManager{
    val context: Context = singletonComponent.downloadConfig.context
    b.i(context)

    val downloadManager = DownloadManager()
    // The context is set after construction. It has to be assigned before the manager is returned,
    // since nothing else sets it here.
    downloadManager.context = context
    // The downloader is initialized once per configuration, in this order.
    com.bumptech.glide.d.h0(context, com.downloader.b.b().a())
    // A fresh config object is taken for each step, so the field set here does not carry into the
    // next call.
    val databaseConfig = com.downloader.b.b()
    databaseConfig.e = true
    com.bumptech.glide.d.h0(context, databaseConfig.a())
    val config = com.downloader.b.b()
    config.a = 20000
    config.b = 20000
    com.bumptech.glide.d.h0(context, config.a())
    return downloadManager
  }
}
