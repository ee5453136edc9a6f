package ai.prinolix.background.Fragments.dialog

/**
 * Runs the model polling block for the dialog with its timing values.
 */
class PollModelCoroutine(val fragment: ProcessingDialog) {

    /**
     * Each run counts the progress from the start, so no polling state carries over between runs.
     */
    suspend fun run() {
        fragment.processingProgressLoop(3000L, 10L, 15L)
    }
}
