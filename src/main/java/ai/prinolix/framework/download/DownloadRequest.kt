/*
 * Pairs a remote path with its local asset and caller data.
 */
package ai.prinolix.framework.download

import ai.prinolix.custom.data.download.AssetDownloadSource

data class DownloadRequest(
    val data: Any?,
    val remotePath: String,
    val localAsset: AssetDownloadSource
)
