package com

import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.custom.data.download.AssetDownloadSource
import ai.prinolix.custom.data.download.DownloadManager
import ai.prinolix.custom.ui.preview.PreviewViewModel
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel

/** The device gallery's download source (SwitchingProvider id 8): the components its downloads read. */
class MediaSourceProvider(val source: SwitchingProvider<*>) {
    /**
     * A getter, not a stored value, so each read goes back to source.
     */
    val viewModelComponent: ViewModelCImpl get() = source.viewModelCImpl
}

/** The device gallery's local asset factory (SwitchingProvider id 9). */
class FileSourceProvider(val source: SwitchingProvider<*>) : AssistedLocalAssetFactory {
    /**
     * Builds the same way as PreviewLocalSource, since both go through localAsset.
     */
    override fun create(assetPath: String, assetFileName: String): AssetDownloadSource =
        localAsset(source, assetPath, assetFileName)
}

/** The stock-photo preview's download manager factory (SwitchingProvider id 17). */
class PreviewSourceProvider(val source: SwitchingProvider<*>) : AssistedDownloadManagerFactory {
    /**
     * Makes a new DownloadManager on each call. It is bound to the given view model and to the
     * download config's context.
     */
    override fun create(viewModel: PreviewViewModel): DownloadManager =
        DownloadManager(source.singletonCImpl.downloadConfig.context, viewModel)
}

/** The stock-photo preview's local asset factory (SwitchingProvider id 18). */
class PreviewLocalSource(val source: SwitchingProvider<*>) : AssistedLocalAssetFactory {
    /**
     * Same build as FileSourceProvider, so equal paths and names give equal sources.
     */
    override fun create(assetPath: String, assetFileName: String): AssetDownloadSource =
        localAsset(source, assetPath, assetFileName)
}

/** The object remover's renderer factory (SwitchingProvider id 21); AdDialogAction kind 6 builds the renderer. */
class RemoverSourceProvider(source: SwitchingProvider<*>) : (RemoverViewModel) -> RemoverRenderer {
    /**
     * Returns this provider itself, so callers reading component get the same instance.
     */
    val component: RemoverSourceProvider get() = this
    val singletonComponent: AppSingletonHolder = source.singletonCImpl
    /**
     * Built once per provider. It keeps the view-model component, not a value.
     */
    val settings = RendererSettings(source.viewModelCImpl)

    /** The largest texture side the renderer fits images within, from the device's memory. */
    class RendererSettings(private val viewModelCImpl: ViewModelCImpl) {
        // Read from the component on every call, so it is never cached here.
        fun value(): Int = viewModelCImpl.memoryClassMb
    }

    /**
     * The cast throws ClassCastException if kind 6 ever yields something other than a
     * RemoverRenderer.
     */
    override fun invoke(viewModel: RemoverViewModel): RemoverRenderer =
        AdDialogAction(viewModel, 6).invoke() as RemoverRenderer
}

/** Where the dependency graph's downloads keep their local copies. */
object ComponentProviders {
    @JvmStatic
    fun provideSourcePath(singletonComponent: AppSingletonHolder): String = AppSingletonHolder.appDirPath(singletonComponent)
}

/**
 * Shared by both local asset factories. Assets come from the download config's context and are
 * copied under appDirPath, with 0 as the last argument in both.
 */
private fun localAsset(source: SwitchingProvider<*>, assetPath: String, assetFileName: String): AssetDownloadSource {
    val context = source.singletonCImpl.downloadConfig.context
    return AssetDownloadSource(context.assets, assetPath, assetFileName, AppSingletonHolder.appDirPath(source.singletonCImpl), 0)
}
