package ai.prinolix.background.Fragments.dialog

import kotlinx.coroutines.delay

/**
 * Reports success and dismisses the dialog after a delay.
 */
class DismissDelayCoroutine(val fragment: ProcessingDialog) {

    suspend fun run() {
        // Holds the dialog open for one second before reporting success.
        delay(1000)
        fragment.onProcessingEndListener?.invoke(true)
        fragment.dialog?.dismiss()
    }
}
