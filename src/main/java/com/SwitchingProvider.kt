/*
 * Builds, on demand, each object that the view-model component hands out, choosing what to
 * construct by the integer id it was given. ViewModelCImpl creates one instance per id and passes
 * itself and the singleton holder. Nothing is built until get() runs, so every field of that
 * component already exists when a branch reads it. Each branch pulls shared dependencies from the
 * singleton holder's providers and from ViewModelCImpl's memoized providers, then assembles a
 * fresh object around them. The result is cast to T without a check, so whoever constructs the
 * provider must pair the id with the matching type argument.
 */
package com

import ai.prinolix.ads.ui.JsonProvider
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.ViewModels.GalleryActivityViewModel
import ai.prinolix.background.ViewModels.StartActivityViewModel
import ai.prinolix.background.Repositories.custom.RequestContext
import ai.prinolix.background.Repositories.filterimage.FilterImageRepository
import ai.prinolix.background.Repositories.segmentation.SegmentationSource
import ai.prinolix.background.databinding.GoogleImageService
import ai.prinolix.background.onboarding.OnBoardingViewModel
import ai.prinolix.background.ui.home.HomeViewModel
import ai.prinolix.background.ui.ps_feature.FeatureItemsFactory
import ai.prinolix.background.ui.ps_feature.PsFeatureViewModel
import ai.prinolix.background.ui.segmentation.ModelProcessingViewModel
import ai.prinolix.background.utilities.download.DownloadManager
import ai.prinolix.background.utilities.overlayView.glview.MultiTypeHolder
import ai.prinolix.custom.data.repo.recent.RecentRepository
import ai.prinolix.custom.ui.categories.CategoryViewModel
import ai.prinolix.custom.ui.gallery.GalleryViewModel
import ai.prinolix.custom.ui.google.GoogleSearchViewModel
import ai.prinolix.custom.ui.main.CustomViewModel
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.custom.ui.usergallery.UserGalleryViewModel
import ai.prinolix.framework.api.service.ServiceClient
import ai.prinolix.gallery.factories.GallerySettings
import ai.prinolix.gallery.presentation.gallery.repositories.GalleryStorage
import ai.prinolix.gallery.presentation.gallery.repositories.MediaRepository
import ai.prinolix.gallery.presentation.gallery.repositories.MediaRepositoryHolder
import ai.prinolix.language.ui.LanguageViewModel
import ai.prinolix.photoeditor.framework.sharedpreferences.PreferenceManager
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import com.bumptech.glide.Glide
import com.mirator.photoeditorone.editor.ui.viewmodels.ShareViewModel
import javax.inject.Provider
import org.chromium.support_lib_boundary.util.b
import vyro.networklibrary.data.remote.datasource.filteredimage.FilteredImageRepository

/**
 * All three values are stored as given and read only inside get(). Both component references
 * should belong to the same scope, because several branches mix dependencies from the two.
 */
class SwitchingProvider<T>(
    val singletonCImpl: AppSingletonHolder,
    val viewModelCImpl: ViewModelCImpl,
    val switchId: Int
) : Provider<T> {

    /** The singleton component, under the name that the gallery's download source reads. */
    val holder: AppSingletonHolder get() = singletonCImpl

    /**
     * Each call runs the branch for switchId again, so an unwrapped provider returns a new object
     * every time. Ids 4, 8, 9, 17, 18 and 21 yield one object per scope only through
     * ViewModelCImpl's wrappers, not through anything here.
     */
    override fun get(): T {
        // T is erased, so the as T casts are unchecked. An id paired with the wrong type argument
        // does not fail here but where the caller first uses the value as its expected class. Any
        // id outside 0 to 24 fails only when get() runs, never at construction.
        return when(switchId) {
            // A new repository chain is built on every call, wrapped around whatever
            // imageApiProvider returns.
            0 -> AllViewModel(
                FilterImageRepository(
                    FilteredImageRepository(singletonCImpl.imageApiProvider.get()),
                    com.google.android.material.shape.e()
                )
            ) as T
            // createReaderTracker constructs a fresh AssetFileModelFactory on every call, and
            // RecentRepository is likewise new each time, wrapping the DAO from the singleton
            // holder.
            1 -> CategoryViewModel(
                ViewModelCImpl.createReaderTracker(viewModelCImpl),
                RecentRepository(singletonCImpl.recentDaoProvider.get())
            ) as T

            2 -> CustomViewModel() as T

            // Going through customRepositoryProvider instead of building id 4 directly means every
            // EditActivityViewModel from this component receives the same RequestContext.
            3 -> EditActivityViewModel(viewModelCImpl.customRepositoryProvider.get())as T

            // Produces the value behind customRepositoryProvider, which wraps this provider with
            // DoubleCheck.provider, so id 3 receives it through that wrapper and not by building it
            // here.
            4 -> {
                // This branch runs once per component because of its wrapper, so memoryClassMb is
                // evaluated only then, and the RequestContext keeps the RAM figure from its first
                // construction.
                val context = singletonCImpl.contextModule.context
                b.i(context)
                val glideContext = singletonCImpl.contextModule.context
                b.i(glideContext)
                val requestManager = Glide.with(glideContext)
                b.i(requestManager)
                RequestContext(
                    context,
                    requestManager,
                    viewModelCImpl.memoryClassMb) as T
            }

            5 -> GalleryActivityViewModel() as T

            // This is the custom-package GalleryViewModel, a different class from the
            // gallery-package one that id 7 builds.
            6 -> GalleryViewModel(
                     ViewModelCImpl.createReaderTracker(viewModelCImpl),
                com.downloader.internal.b(
                    singletonCImpl.downloadableAssetsRepo1.get()
                ),
                org.greenrobot.eventbus.i(
                    singletonCImpl.galleryApi.get()
                )
            ) as T

            // The media repository and the storage are new on each call, while the two source
            // providers come memoized. Repeated gallery view models in one component therefore
            // share those sources but not their repositories.
            7 -> {
                val mediaContext = singletonCImpl.contextModule.context
                b.i(mediaContext)
                // MediaRepository receives a default GallerySettings on every construction.
                val mediaRepositoryHolder = MediaRepositoryHolder(    MediaRepository(
                    mediaContext,
                    GallerySettings()))
                val storageContext = singletonCImpl.contextModule.context
                b.i(storageContext)
                ai.prinolix.gallery.presentation.viewmodels.GalleryViewModel(
                    mediaRepositoryHolder,
                    GalleryStorage(storageContext,
                        AppSingletonHolder.appDirPath(singletonCImpl) ,
                        JsonProvider.provideJson()),
                    viewModelCImpl.mediaSourceProvider2.get(),
                    viewModelCImpl.fileSourceProvider2.get(),
                    singletonCImpl.analyticsTracker.get()
                ) as T
            }
            // Ids 8, 9, 17, 18 and 21 build helper providers that receive this SwitchingProvider,
            // and ViewModelCImpl reaches them only through SingleCheck.provider wrappers.
            8 -> MediaSourceProvider(this) as T


            9 -> FileSourceProvider(this) as T



            // Only the search API from the singleton holder can be shared between calls; the
            // service wrapper and the reader tracker are built anew.
            10 -> GoogleSearchViewModel(
                    ViewModelCImpl.createReaderTracker(viewModelCImpl),
                com.tapjoy.internal.r3(
                    GoogleImageService(singletonCImpl.googleSearchApi.get(), JsonProvider.provideJson())
                )
            ) as T

            11 -> HomeViewModel() as T

            12 -> {
                val context = singletonCImpl.contextModule.context
                b.i(context)
                // A new PreferenceManager is created per view model from contextModule's context,
                // while the language use case and model come from singleton providers.
                LanguageViewModel(
                    PreferenceManager(context),
                    singletonCImpl.languageUseCase.get(),
                    singletonCImpl.languageModel.get()
                ) as T
            }

            13 -> {
                val segmentationContext = singletonCImpl.contextModule.context
                b.i(segmentationContext)
                // SegmentationSource and ServiceClient are new per call; only the face detection
                // object comes from a singleton provider.
                val segmentationSource = SegmentationSource(segmentationContext)
                val faceDetection = singletonCImpl.faceDetectionContext.get()
                val serviceContext = singletonCImpl.contextModule.context
                b.i(serviceContext)
                ModelProcessingViewModel(
                    segmentationSource,
                    faceDetection,
                    ServiceClient(serviceContext)
                ) as T
            }


            14 -> OnBoardingViewModel() as T

            15 -> OpenAppAdViewModel() as T

            // The preview sources come from the wrapped ids 17 and 18, so every PreviewViewModel
            // from this component shares one instance of each, while RecentRepository is new per
            // call.
            16 -> PreviewViewModel(
                AppSingletonHolder.appDirPath(singletonCImpl),
                RecentRepository(singletonCImpl.recentDaoProvider.get()),
                viewModelCImpl.previewSourceProvider.get(),
                viewModelCImpl.previewLocalSourceProvider.get()
            ) as T

            17 -> PreviewSourceProvider(this) as T

            18 -> PreviewLocalSource(this) as T

            19 -> {
                val context = singletonCImpl.contextModule.context
                b.i(context)
                PsFeatureViewModel(FeatureItemsFactory(context, 1)) as T
            }

            20-> {
                val editingSession = singletonCImpl.editingSessionProvider.get()
                val removerSource = viewModelCImpl.removerSourceProvider.get()
                // memoryClassMb is a getter that queries ActivityManager on each read, so this
                // branch queries it twice, once here and once for MultiTypeHolder. On a device
                // reporting 3.5 GiB, both reads give 3584.
                val memoryClassMb = viewModelCImpl.memoryClassMb
                val holderContext = singletonCImpl.contextModule.context
                b.i(holderContext)
                val multiTypeHolder = MultiTypeHolder(holderContext, viewModelCImpl.memoryClassMb, 1)
                val serviceContext = singletonCImpl.contextModule.context
                b.i(serviceContext)
                // removerSource is memoized per component through id 21's wrapper, whereas
                // MultiTypeHolder and ServiceClient are built fresh for each RemoverViewModel.
                RemoverViewModel(
                    editingSession,
                    removerSource,
                    memoryClassMb,
                    multiTypeHolder,
                    ServiceClient(serviceContext),
                    AppSingletonHolder.appDirPath(singletonCImpl)
                ) as T
            }

            21 -> RemoverSourceProvider(this) as T

            22 -> ShareViewModel() as T

            23 -> {
                // The editing session here comes from the same singleton provider that id 20
                // reads, so any sharing between this view model and RemoverViewModel depends on
                // how that provider is scoped.
                val cipherConfig = singletonCImpl.remoteCipherConfigProvider.get()
                val context = singletonCImpl.contextModule.context
                b.i(context)
                StartActivityViewModel(
                    cipherConfig,
                    PreferenceManager(context),
                    singletonCImpl.editingSessionProvider.get(),
                    singletonCImpl.appUpdateManagerProvider.get()
                ) as T
            }


            24 -> {
                val context = singletonCImpl.contextModule.context
                b.i(context)
                // The media repository is created but not handed to the view model
                DownloadManager(context, com.google.android.material.shape.e())
                UserGalleryViewModel(
                  com.google.firebase.perf.logging.b()
                ) as T
            }


            else -> throw AssertionError(switchId)
        }
    }
}
