/*
 * Loads the current history URI into the BackgroundModel and then previews it. The lookup, file
 * decode and setSourceBitmap all run on the IO dispatcher, and only loadBitmapPreview is moved to
 * the main thread.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.background.models.BackgroundModel
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapStartupCoroutine(private val activity: EditorMainActivity) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val currentUri = activity.viewModel.history.get(activity.currentIndex) as Uri
        val repository = com.google.firebase.perf.logging.b.u()!!
        val backgroundModel = repository.model as BackgroundModel
        val bitmap = try {
            // Opens read-only; a null descriptor fails at !! with a NullPointerException, which
            // the IOException catch below does not handle.
            val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(currentUri, "r")!!
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            val loadedBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
            loadedBitmap
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        backgroundModel.setSourceBitmap(bitmap)

        // The preview is posted only after the model already holds the decoded bitmap, or null.
        withContext(Dispatchers.Main) {
            activity.loadBitmapPreview(currentUri)
        }
    }
}
