/*
 * Runs the savePdf call with no source uri and reports on ShareViewModel's uriResult: LoadingState
 * first, then SuccessState with the returned uri or ErrorState. Although it is a suspend function,
 * it sets LiveData values directly, so it must resume on the main thread.
 */
package com.mirator.photoeditorone.editor.ui.viewmodels

import ai.prinolix.background.utilities.ImageSaver
import com.mirator.photoeditorone.editor.ui.utils.ErrorState
import com.mirator.photoeditorone.editor.ui.utils.LoadingState
import com.mirator.photoeditorone.editor.ui.utils.SuccessState
import vyro.networklibrary.utils.ResultWrapper

class ShareDefaultTask(private val viewModel: ShareViewModel) {
    suspend fun execute() {
        viewModel.uriResult.value = ResultWrapper(LoadingState)
        try {
            val uri = ImageSaver.savePdf(null)
            viewModel.uriResult.value = ResultWrapper(SuccessState(uri))
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel.uriResult.value = ResultWrapper(ErrorState(e))
        }
    }
}
