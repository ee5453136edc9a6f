package com.mirator.photoeditorone.editor.ui.viewmodels

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The save-as list's JPEG export, launched in the share model's scope: SaveJpegTask writes the
 * bitmap and posts the result on jpegResult, on the main thread as LiveData needs.
 */
class ShareJpegTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val viewModel: ShareViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Switches to Dispatchers.Main before execute, so the task starts on the main thread
        // whatever dispatcher launched this.
        withContext(Dispatchers.Main) { SaveJpegTask(context, bitmap, viewModel).execute() }
    }
}
