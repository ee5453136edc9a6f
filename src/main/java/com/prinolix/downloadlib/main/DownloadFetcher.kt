/*
 * Starts a download by first checking that the caller's scope is still active. It then requests
 * the URL through the shared service and hands the response body to DownloadLauncher in
 * DownloadHolder's IO scope. Because of that hand-off, fetch returns without waiting for the file
 * to be written.
 */
package com.prinolix.downloadlib.main

import android.util.Log
import com.prinolix.downloadlib.dialogs.DownloadProgressDialog
import com.mirator.photoeditorone.editor.ui.fragments.stickers.PendingStickerText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadFetcher(
    private val url: String,
    private val dialog: DownloadProgressDialog?,
    private val stickerHelper: PendingStickerText,
    private val directory: String,
    private val fileName: String
) {

    suspend fun fetch(scope: CoroutineScope) {
        // If the scope is already cancelled, no request is made and the dialog is left as it is.
        if (!scope.isActive) {
            Log.d("TAG", "return block ")
            return
        }
        try {
            val response = DownloadHolder.service.downloadFile(url)

            // A null body throws here and is handled by the catch below.
            val body = response.body()!!
            // Errors inside this job are not caught by the surrounding try.
            DownloadHolder.ioDispatcher!!.launch {
                DownloadLauncher(body, directory, fileName, dialog, stickerHelper).launch()
            }

        } catch (e: Exception) {
            dialog?.mDialog?.dismiss()
            Log.d("TAG", "onError : ${e}")
            Log.d("TAG", "download catch : ${e.message}")
        }
    }
}
