/*
 * Applies a filter item from its local file when that file already exists, and otherwise starts a
 * download whose result reaches FilterLoadCallback with the same group and item indices, so both
 * paths end in applyFilterSelection.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.utilities.download.DownloadManager
import java.io.File

suspend fun downloadFile(
    owner: EditorFiltersFragment,
    fileName: String,
    extension: String,
    folderName: String,
    path: String,
    groupIndex: Int,
    itemIndex: Int
) {

    // The existence check and the apply call build the path from the same three arguments.
    if (File(owner.downloader.getFilePath(fileName, extension, folderName)).exists()) {
        EditorFiltersFragment.applyFilterSelection(
            groupIndex,
            itemIndex,
            owner,
            owner.downloader.getFilePath(fileName, extension, folderName)
        )
    } else {
        DownloadManager.prepareDownload()
        owner.downloader.download(
            path,
            fileName,
            extension,
            folderName,
            FilterLoadCallback(owner, groupIndex, itemIndex)
        )
    }
}
