/*
 * Pairs a remote path to fetch with its local asset target and an optional photo.
 */
package ai.prinolix.custom.data.download

import ai.prinolix.custom.data.models.PhotoBO

data class DownloadRequest(
    val data: PhotoBO?,
    val remotePath: String,
    val localAsset: AssetDownloadSource
)
