/*
 * Posts Loading, then has the repository load and resize the image with an ActivityCallbackAdapter
 * of kind 7 as its callback. Only failures are posted here, so any later state is left to that
 * callback.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.adapter.ActivityCallbackAdapter
import ai.prinolix.background.ui.utils.Failed
import ai.prinolix.background.ui.utils.Loading
import vyro.networklibrary.utils.ResultWrapper

/**
 * Loads the image for conversion and publishes its loading state to the view model.
 */
class LoadImageCoroutine(val fragment: ProcessingDialog) {

    suspend fun run() {
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()

        viewModel.imageLoadState.postValue(ResultWrapper(Loading))
        try {
            // A null repository throws NullPointerException, which the catch also turns into
            // Failed.
            viewModel.repository!!.loadAndResize(context, ActivityCallbackAdapter(viewModel, 7))
        } catch (e: Exception) {
            viewModel.imageLoadState.postValue(
                ResultWrapper(Failed(Exception("loadImageForConversion Failed ${e.message}")))
            )
        }
    }
}
