/*
 * Passes the given uri to the savePdf call and reports on ShareViewModel's uriResult:
 * LoadingState, then SuccessState with the uri it returns or ErrorState. It shares uriResult with
 * ShareDefaultTask, so whichever task finishes last sets the value that observers keep.
 */
package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.utilities.ImageSaver
import android.net.Uri
import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.utils.SuccessState
import vyro.networklibrary.utils.ResultWrapper

class ShareUriTask(private val viewModel: ShareViewModel, private val uri: Uri) {
    suspend fun execute() {
        viewModel.uriResult.value = ResultWrapper(LoadingState)
        try {
            val imageUri = ImageSaver.savePdf(uri)
            viewModel.uriResult.value = ResultWrapper(SuccessState(imageUri))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.uriResult.value = ResultWrapper(ErrorState(e))
        }
    }
}
