package ai.prinolix.background.Fragments.dialog

import kotlin.jvm.internal.g0

/**
 * Runs the model polling block for the dialog with its timing values.
 */
class PollModelCoroutine(val fragment: ProcessingDialog) {

    /**
     * The block gets a fresh g0 per run, so no polling state carries over between runs.
     */
    suspend fun run() {
        val pollState = g0()
        com.google.firebase.tracing.a.C(ModelPollingBlock(pollState, 3000L, 10L, 15L, fragment, null))
    }
}
