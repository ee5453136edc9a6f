/*
 * Acts as the activity-level Hilt component, built from the application holder and the
 * activity-retained component it is given. It answers three kinds of request: a ViewModel factory
 * made fresh on each call from a fixed list of ViewModel class names, a downloader or gallery
 * handler chosen from the activity field, and builders for fragment and view components. Fragment
 * components receive this same instance and its holder, so they read the same parent graph. The
 * activity field must be assigned before galleryUriHandler is called, since that choice reads it;
 * while it is null a DownloadManager is returned.
 */
package com

import ai.prinolix.background.activities.EditActivityComponent
import ai.prinolix.background.activities.EraserActivityComponent
import ai.prinolix.background.activities.GalleryActivityComponent
import ai.prinolix.background.activities.LanguageActivityComponent
import ai.prinolix.background.activities.ShadowActivityComponent
import ai.prinolix.background.activities.StartActivityComponent
import ai.prinolix.background.activities.StrokeActivityComponent
import ai.prinolix.background.onboarding.OnboardingCallback
import ai.prinolix.background.setting.SettingsCallback
import ai.prinolix.background.setting.SettingsListener
import ai.prinolix.background.ui.celebrity.CelebrityComponent
import ai.prinolix.background.ui.home.HomeComponent
import ai.prinolix.background.ui.inap_purchase.PurchaseComponent
import ai.prinolix.background.ui.segmentation.ProcessingComponent
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.custom.DataBinderMarker
import ai.prinolix.photoeditor.remove.ui.RemoveEntryPoint
import ai.prinolix.background.activities.GalleryActivity
import ai.prinolix.background.activities.GalleryUriHandler
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.google.common.collect.ImmutableSet
import com.google.firebase.messaging.r
import com.mirator.photoeditorone.editor.ui.activities.EditorMainComponent
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import org.chromium.support_lib_boundary.util.b

/**
 * Both constructor arguments are parent components; singletonComponent is a JvmField, so callers
 * read it as a plain field, and the singletons getter below returns the same object.
 */
class ActivityComponentImpl(
  @JvmField val singletonComponent: AppSingletonHolder,
  val activityModule: ActivityRetainedCImpl
) : EditActivityComponent, EraserActivityComponent, LanguageActivityComponent, GalleryActivityComponent, ShadowActivityComponent,
    StartActivityComponent, StrokeActivityComponent, OnboardingCallback, SettingsCallback, SettingsListener,
    CelebrityComponent, HomeComponent, PurchaseComponent, ProcessingComponent, DataBinderMarker,
    RemoveEntryPoint, EditorMainComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
  FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
  GeneratedComponent {
  val self = this

  /**
   * Nothing is cached: each call builds a new name set, a new builder and a new factory, so every
   * getHiltInternalFactoryFactory call returns a distinct instance.
   */
  private fun buildViewModelFactory(): DefaultViewModelFactories.InternalFactoryFactory {
    // Adding a ViewModel to this factory means adding its fully qualified name here; the two
    // GalleryViewModel entries differ by package, so the set keeps both strings.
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
    // The builder is given both parent components before newInstance, so the factory is created
    // with a builder already tied to this activity's holder and retained component.
    val viewModelComponentBuilder = r()
    viewModelComponentBuilder.a = singletonComponent
    viewModelComponentBuilder.b = activityModule
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelClassNames, viewModelComponentBuilder)
  }

  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = buildViewModelFactory()

  fun getDownLoadManager(): DownloadManager {
    return createDownloader()
  }

  /**
   * Each call makes a new DownloadManager and repeats the three configuration calls below; nothing
   * is stored on this component.
   */
  private fun createDownloader(): DownloadManager{
    // The context is read from the holder's downloadConfig, not from the activity, so it is
    // whichever context that shared DownloadManager carries.
    val context: Context = singletonComponent.downloadConfig.context
    b.i(context)

    val downloadManager = DownloadManager()
    downloadManager.context = context
    // The downloader is initialized once per configuration, in this order.
    com.bumptech.glide.d.h0(context, com.downloader.b.b().a())
    // Each of the three configurations is taken from its own com.downloader.b.b() call and changed
    // before its a() result is passed on: the first unchanged, the second with e set to true, the
    // third with a and b both set to 20000.
    val databaseConfig = com.downloader.b.b()
    databaseConfig.e = true
    com.bumptech.glide.d.h0(context, databaseConfig.a())
    val config = com.downloader.b.b()
    config.a = 20000
    config.b = 20000
    com.bumptech.glide.d.h0(context, config.a())
    return downloadManager
  }

  /** The singleton component, under the name that the activity bases read. */
  val singletons: AppSingletonHolder get() = singletonComponent

  /**
   * The handler of what the screen picks or fetches: the gallery's hand-off of a picked image, or
   * for the other screens (the help videos) a downloader.
   */
  @Suppress("UNCHECKED_CAST")
  fun <T> galleryUriHandler(): T =
    (activity.let { if (it is GalleryActivity) GalleryUriHandler(it, 0) else getDownLoadManager() }) as T

  /** The activity this component was built for. */
  var activity: Activity? = null

  /**
   * Every build makes a new StickerComponentImpl from the holder and this activity component; the
   * fragment passed to fragment() is not stored, so the built component holds no reference to it.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = StickerComponentImpl(singletonComponent, this@ActivityComponentImpl)
  }

  /**
   * The view passed in is likewise not kept, and each build returns a new empty ViewComponent.
   */
  override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
    override fun view(view: View): ViewComponentBuilder = this

    override fun build(): ViewComponent = object : ViewComponent {}
  }
}
