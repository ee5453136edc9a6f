/*
 * Saves the given bitmap as JPEG and sets ShareViewModel's jpegResult to SuccessState with the uri
 * or ErrorState with the exception; no LoadingState is posted first. It runs on the calling
 * thread, which must be the main one because setValue is used.
 */
package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.utilities.ImageSaver
import android.content.Context
import android.graphics.Bitmap
import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.ImageFormat
import com.mirator.photoeditorone.editor.ui.utils.SuccessState
import vyro.networklibrary.utils.ResultWrapper

class SaveJpegTask(
    private val context: Context,
    private val bitmap: Bitmap,
    private val viewModel: ShareViewModel
) {
    fun execute() {
        try {
            val uri = ImageSaver.saveBitmap(
                context,
                bitmap,
                ImageFormat.JPEG,
                true
            )
            // Observers of jpegSaveState see this too, since that getter returns this same
            // LiveData.
            viewModel.jpegResult.value = ResultWrapper(SuccessState(uri))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.jpegResult.value = ResultWrapper(ErrorState(e))
        }
    }
}
