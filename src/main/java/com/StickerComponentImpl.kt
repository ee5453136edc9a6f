package com

import ai.prinolix.background.Fragments.FragmentEntryPoint
import ai.prinolix.background.Fragments.dialog.AdsDialogEntryPoint
import ai.prinolix.background.Fragments.dialog.ComponentDialogEntryPoint
import ai.prinolix.background.Fragments.dialog.ManagedDialogEntryPoint
import ai.prinolix.background.Fragments.dialog.SecondaryDialogEntryPoint
import ai.prinolix.background.ui.ps_feature.PsFeatureEntryPoint
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.custom.ui.categories.CategoryFragmentComponent
import ai.prinolix.custom.ui.gallery.GalleryCustomFragmentComponent
import ai.prinolix.custom.ui.google.GoogleGalleryComponent
import ai.prinolix.custom.ui.main.MainComponent
import ai.prinolix.custom.ui.preview.PreviewComponent
import ai.prinolix.gallery.presentation.gallery.GalleryEntryPoint
import com.mirator.language.ui.LanguageUiMarker
import com.mirator.photoeditorone.editor.ui.fragments.AdsEntryPoint
import com.mirator.photoeditorone.editor.ui.fragments.AnalyticsAdsEntryPoint
import com.mirator.photoeditorone.editor.ui.fragments.AnalyticsEntryPoint
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.BottomSheetEntryPoint
import com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue.DialogEntryPoint
import com.mirator.photoeditorone.editor.ui.fragments.stickers.StickerComponent
import com.mirator.photoeditorone.editor.ui.fragments.stickers.StickerComponentAlt
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component: one instance a fragment, serving every fragment entry point. Its
 * dependencies come from the singleton component, which the fragment bases read under several
 * names, and from the activity component that built it.
 */
class StickerComponentImpl(
    @JvmField val singletonComponent: AppSingletonHolder,
    @JvmField val activityComponent: ActivityComponentImpl
) : FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
    FragmentEntryPoint, ComponentDialogEntryPoint, AdsDialogEntryPoint, SecondaryDialogEntryPoint,
    ManagedDialogEntryPoint, PsFeatureEntryPoint, CategoryFragmentComponent, GalleryCustomFragmentComponent,
    GoogleGalleryComponent, MainComponent, PreviewComponent, GalleryEntryPoint, LanguageUiMarker,
    AdsEntryPoint, AnalyticsAdsEntryPoint, AnalyticsEntryPoint, BottomSheetEntryPoint, DialogEntryPoint,
    StickerComponent, StickerComponentAlt, ai.prinolix.photoeditor.remove.ui.FragmentComponent {

    /**
     * Three names for one singleton component, because the fragment bases read it under different
     * names. All three must stay the same object.
     */
    @JvmField val singletonHolder: AppSingletonHolder = singletonComponent
    @JvmField val appSingletonHolder: AppSingletonHolder = singletonComponent
    @JvmField val appComponent: AppSingletonHolder = singletonComponent

    /** Makes the photo editor's downloader, a new one each call. */
    @JvmField val downloaderFactory = DownloaderFactory(activityComponent)

    /**
     * Holds only the activity component, and create() forwards to it. Whether each manager is new
     * therefore rests on getDownLoadManager.
     */
    class DownloaderFactory(private val activityComponent: ActivityComponentImpl) {
        // Nothing is cached here, so every call reaches the activity component.
        fun create(): DownloadManager = activityComponent.getDownLoadManager()
    }

    /**
     * Delegates to the activity component, so fragments and their activity draw view-model
     * factories from the same source.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()
}
