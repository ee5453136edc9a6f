package com

import ai.prinolix.custom.data.download.AssetDownloadSource
import ai.prinolix.custom.data.download.DownloadManager
import ai.prinolix.custom.ui.preview.PreviewViewModel

/** Makes the stock-photo preview's download manager for its view model. */
interface AssistedDownloadManagerFactory {
    /**
     * One manager per preview view model, which is passed in at creation.
     */
    fun create(viewModel: PreviewViewModel): DownloadManager
}

/** Makes the local copy of a downloaded asset: a folder under the app's files and a file name. */
interface AssistedLocalAssetFactory {
    /**
     * Both values come from the caller at creation rather than from the graph.
     */
    fun create(assetPath: String, assetFileName: String): AssetDownloadSource
}
