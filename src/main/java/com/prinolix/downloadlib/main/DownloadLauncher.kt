/*
 * Runs a StickerZipDownloadTask on the IO dispatcher with the response body, target directory,
 * file name, dialog and sticker helper.
 */
package com.prinolix.downloadlib.main

import com.mirator.photoeditorone.editor.ui.fragments.stickers.PendingStickerText
import com.prinolix.downloadlib.dialogs.DownloadProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class DownloadLauncher(
    private val responseBody: ResponseBody,
    private val directory: String,
    private val fileName: String,
    private val dialog: DownloadProgressDialog?,
    private val stickerHelper: PendingStickerText
) {

    suspend fun launch() {
        // The call suspends until run returns, so callers on any dispatcher wait for the file work
        // to finish.
        withContext(Dispatchers.IO) {
            StickerZipDownloadTask(responseBody, directory, fileName, dialog, stickerHelper).run()
        }
    }
}
