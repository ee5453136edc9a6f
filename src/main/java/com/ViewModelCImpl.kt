/*
 * Holds, for one view-model scope, a provider for each view model that Hilt's factory can build,
 * plus the helper providers those view models depend on. Every provider is a SwitchingProvider
 * that stores this instance and an id. Construction is deferred until get(), so a branch can read
 * any field here regardless of declaration order. getHiltViewModelMap publishes the view-model
 * providers keyed by class name, and memoryClassMb supplies the RAM figure that ids 4 and 20 pass
 * into their objects.
 */
package com

import ai.prinolix.ads.ui.JsonProvider
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.ViewModels.GalleryActivityViewModel
import ai.prinolix.background.ViewModels.StartActivityViewModel
import ai.prinolix.background.Repositories.custom.RequestContext
import ai.prinolix.background.onboarding.OnBoardingViewModel
import ai.prinolix.background.ui.home.HomeViewModel
import ai.prinolix.background.ui.ps_feature.PsFeatureViewModel
import ai.prinolix.background.ui.segmentation.ModelProcessingViewModel
import ai.prinolix.custom.data.reader.AssetFileModelFactory
import ai.prinolix.custom.ui.categories.CategoryViewModel
import ai.prinolix.custom.ui.gallery.GalleryViewModel
import ai.prinolix.custom.ui.google.GoogleSearchViewModel
import ai.prinolix.custom.ui.main.CustomViewModel
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import ai.prinolix.language.ui.LanguageViewModel
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ViewModel
import com.mirator.photoeditorone.editor.ui.viewmodels.ShareViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider
import org.chromium.support_lib_boundary.util.b

/**
 * Every provider below receives this instance together with its singletonCImpl, so one
 * ViewModelCImpl and all its providers draw on a single singleton holder.
 */
class ViewModelCImpl(
    val singletonCImpl: AppSingletonHolder,
    activityRetainedCImpl: ActivityRetainedCImpl
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /** The singleton component, under the name that the view models' factories read. */
    val singletonComponent: AppSingletonHolder get() = singletonCImpl

    /**
     * Plain SwitchingProviders like this one are not memoized, so each get() builds a new view
     * model.
     */
    val allViewModelProvider: SwitchingProvider<AllViewModel> =
        SwitchingProvider(singletonCImpl, this, 0)

    val categoryViewModelProvider: SwitchingProvider<CategoryViewModel> =
        SwitchingProvider(singletonCImpl, this, 1)

    val customViewModelProvider: SwitchingProvider<CustomViewModel> =
        SwitchingProvider(singletonCImpl, this, 2)

    /**
     * Id 4 is wrapped with DoubleCheck.provider, while the source providers use
     * SingleCheck.provider; the two wrapper kinds are not interchangeable.
     */
    val customRepositoryProvider: Provider<RequestContext> = DoubleCheck.provider(SwitchingProvider(singletonCImpl, this, 4))
    /**
     * Id 3 is declared after customRepositoryProvider, but the order has no effect, because id 3
     * reads that field only inside get().
     */
    val editActivityViewModelProvider: SwitchingProvider<EditActivityViewModel> =
        SwitchingProvider(singletonCImpl, this, 3)

    val galleryActivityViewModelProvider: SwitchingProvider<GalleryActivityViewModel> =
        SwitchingProvider(singletonCImpl, this, 5)

    val customGalleryViewModelProvider: SwitchingProvider<GalleryViewModel> =
        SwitchingProvider(singletonCImpl, this, 6)

    /**
     * SingleCheck keeps the first MediaSourceProvider built and returns it on later calls, so the
     * id 7 view models of this scope share it.
     */
    val mediaSourceProvider2: Provider<MediaSourceProvider> =
        SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 8))

    val fileSourceProvider2: Provider<FileSourceProvider> =
        SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 9))

    val galleryViewModelProvider: SwitchingProvider<ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel> =
        SwitchingProvider(singletonCImpl, this, 7)

    val googleSearchViewModelProvider: SwitchingProvider<GoogleSearchViewModel> =
        SwitchingProvider(singletonCImpl, this, 10)

    val homeViewModelProvider: SwitchingProvider<HomeViewModel> =
        SwitchingProvider(singletonCImpl, this, 11)

    val languageViewModelProvider: SwitchingProvider<LanguageViewModel> =
        SwitchingProvider(singletonCImpl, this, 12)

    val modelProcessingViewModelProvider: SwitchingProvider<ModelProcessingViewModel> =
        SwitchingProvider(singletonCImpl, this, 13)

    val onBoardingViewModelProvider: SwitchingProvider<OnBoardingViewModel> =
        SwitchingProvider(singletonCImpl, this, 14)

    val openAppAdViewModelProvider: SwitchingProvider<OpenAppAdViewModel> =
        SwitchingProvider(singletonCImpl, this, 15)

    val previewSourceProvider: Provider<PreviewSourceProvider> =
        SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 17))

    val previewLocalSourceProvider: Provider<PreviewLocalSource> =
        SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 18))

    /**
     * The preview view model depends on the two preview source fields above; as with every
     * provider here, that dependency is resolved at get() time, not during construction.
     */
    val previewViewModelProvider: SwitchingProvider<PreviewViewModel> =
        SwitchingProvider(singletonCImpl, this, 16)

    val psFeatureViewModelProvider: SwitchingProvider<PsFeatureViewModel> =
        SwitchingProvider(singletonCImpl, this, 19)

    val removerSourceProvider: Provider<RemoverSourceProvider> =
        SingleCheck.provider(SwitchingProvider(singletonCImpl, this, 21))

    val removerViewModelProvider: SwitchingProvider<RemoverViewModel> =
        SwitchingProvider(singletonCImpl, this, 20)

    val shareViewModelProvider: SwitchingProvider<ShareViewModel> =
        SwitchingProvider(singletonCImpl, this, 22)

    val startActivityViewModelProvider: SwitchingProvider<StartActivityViewModel> =
        SwitchingProvider(singletonCImpl, this, 23)

    val userGalleryViewModelProvider: SwitchingProvider<UserGalleryViewModel> =
        SwitchingProvider(singletonCImpl, this, 24)

    // Total device RAM in megabytes, 4000 when it cannot be read
    val memoryClassMb: Int
        get() {
            val context: Context = singletonCImpl.contextModule.context
            b.i(context)
            // Because this is a computed property, every read repeats the system service lookup
            // and the memory query; nothing is cached.
            return try {
                val activityManager: android.app.ActivityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // totalMem is in bytes, so dividing by 1,048,576 yields megabytes. For example,
                // 6,442,450,944 bytes gives 6144.0, and toInt drops any fraction, so 6,000,000,000
                // bytes gives 5722.
                val totalRamMb: Double = memoryInfo.totalMem / (1024.0 * 1024.0)
                totalRamMb.toInt()
            } catch (e: Exception) {
                // Failures are printed rather than rethrown, so callers never see an exception
                // from this getter; they only receive the fallback value.
                e.printStackTrace()
               4000
            }
        }

    /** Every view model that the Hilt factory may build, by class name. */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
        // The two lists are paired by position: zip matches the nth provider with the nth class
        // name and silently drops extras if the lengths differ. Adding a view model therefore
        // means appending to both lists at the same index. Both currently hold 19 entries.
        val providers = listOf(
            allViewModelProvider, categoryViewModelProvider, customViewModelProvider, editActivityViewModelProvider,
            galleryActivityViewModelProvider, customGalleryViewModelProvider, galleryViewModelProvider,
            googleSearchViewModelProvider, homeViewModelProvider, languageViewModelProvider,
            modelProcessingViewModelProvider, onBoardingViewModelProvider, openAppAdViewModelProvider,
            previewViewModelProvider, psFeatureViewModelProvider, removerViewModelProvider, shareViewModelProvider,
            startActivityViewModelProvider, userGalleryViewModelProvider
        )
        // java.name gives the fully qualified name, which keeps the two GalleryViewModel classes
        // apart as separate keys. Simple names would collide, and toMap would keep only the later
        // entry.
        val names = listOf(
            AllViewModel::class, CategoryViewModel::class, CustomViewModel::class, EditActivityViewModel::class,
            GalleryActivityViewModel::class, GalleryViewModel::class,
            ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel::class, GoogleSearchViewModel::class,
            HomeViewModel::class, LanguageViewModel::class, ModelProcessingViewModel::class, OnBoardingViewModel::class,
            OpenAppAdViewModel::class, PreviewViewModel::class, PsFeatureViewModel::class, RemoverViewModel::class,
            ShareViewModel::class, StartActivityViewModel::class, UserGalleryViewModel::class
        ).map { it.java.name }
        // The cast is unchecked under erasure. It holds because each listed provider produces a
        // ViewModel subclass, the same class that its key names.
        @Suppress("UNCHECKED_CAST")
        return names.zip(providers.map { it as Provider<ViewModel> }).toMap()
    }

    companion object {
        /**
         * This builds a fresh AssetFileModelFactory on each call. Ids 1, 6 and 10 call it once per
         * view model, so they never share a tracker.
         */
        @JvmStatic
        fun createReaderTracker(viewModelCImpl: ViewModelCImpl): androidx.work.impl.constraints.trackers.h {
            val context = viewModelCImpl.singletonCImpl.contextModule.context
            b.i(context)
            val customJson: AssetFileModelFactory = AssetFileModelFactory(context)
            val json = JsonProvider.provideJson()
            return androidx.work.impl.constraints.trackers.h(customJson, json)
        }
    }
}
