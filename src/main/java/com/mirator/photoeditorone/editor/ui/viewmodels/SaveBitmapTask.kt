/*
 * Saves CropViewModel's current image as PNG and sets resultLive to LoadingState, then to
 * SuccessState with the returned uri or ErrorState with the exception. It runs on the calling
 * thread, which must be the main one because setValue is used.
 */
package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.utilities.ImageSaver
import android.content.Context
import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.ImageFormat
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.utils.SuccessState
import vyro.networklibrary.utils.ResultWrapper

class SaveBitmapTask(private val viewModel: CropViewModel, private val context: Context) {
    fun execute() {
        viewModel.resultLive.value = ResultWrapper(LoadingState)
        try {
            // When no image is held, the !! throws and the catch below reports ErrorState.
            ImageSaver.saveBitmap(
                context,
                viewModel.bitmap!!,
                ImageFormat.PNG,
                false
            ).let { uri ->
                viewModel.resultLive.value = ResultWrapper(SuccessState(uri))
            }
        } catch (e: Exception) {
            viewModel.resultLive.value = ResultWrapper(ErrorState(e))
        }
    }
}
