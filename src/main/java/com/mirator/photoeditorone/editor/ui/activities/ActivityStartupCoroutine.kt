/*
 * Reads the history entry at the activity's current index on the IO dispatcher. It then switches
 * to the main thread to decode that content URI into a bitmap, hand the bitmap to the
 * BackgroundModel, and ask the activity to preview the same URI.
 */
package com.mirator.photoeditorone.editor.ui.activities

import ai.prinolix.background.models.BackgroundModel
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityStartupCoroutine(private val activity: EditorMainActivity) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // The history entry must be a Uri; any other type makes this cast throw
        // ClassCastException.
        val currentUri = activity.viewModel.history.get(activity.currentIndex) as Uri
        withContext(Dispatchers.Main) {
            val repository = com.google.firebase.perf.logging.b.u()!!
            val backgroundModel = repository.model as BackgroundModel
            // An IOException while opening the file yields a null bitmap, which is still passed to
            // setSourceBitmap, so the preview runs either way.
            val bitmap = try {
                val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(currentUri, "r")!!
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                parcelFileDescriptor.close()
                bitmap
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            backgroundModel.setSourceBitmap(bitmap)
            activity.loadBitmapPreview(currentUri)
        }
    }
}
