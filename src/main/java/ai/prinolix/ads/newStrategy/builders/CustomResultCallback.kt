package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.background.ViewModels.EditActivityViewModel
import android.graphics.Bitmap
import vyro.networklibrary.utils.ResultWrapper

/**
 * Receives a loaded image for [target]; [kind] says what it is for. Kind 4 is a custom background
 * for the background editor: the bitmap goes to the editor's bitmap event, and a failed load
 * (null) raises its error toast instead.
 */
class CustomResultCallback(val target: Any, val kind: Int) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // Any other kind drops the bitmap and reports nothing.
        when (kind) {
            4 -> {
                val viewModel = target as EditActivityViewModel
                if (bitmap != null) {
                    // postValue lets the callback run off the main thread. Observers see the value
                    // later, on the main thread.
                    viewModel.angle.postValue(ResultWrapper(bitmap))
                } else {
                    viewModel.state.postValue(true)
                }
            }
        }
    }
}
