/*
 * Counts the processing dialog's progress text and bar from 1 to 100, one step per random pause,
 * with an extra finishDelay wait before reaching 100.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.background.R
import kotlinx.coroutines.delay
import kotlin.random.Random

internal suspend fun ProcessingDialog.processingProgressLoop(finishDelay: Long, minStep: Long, maxStep: Long) {
    var progress = 0
    while (progress < 100) {
        // Hold before the last step
        if (progress == 99) delay(finishDelay)
        progress++
        delay(Random.nextLong(minStep, maxStep))
        binding!!.progressTV.text = getString(R.string.progress_processing_image, progress)
        binding!!.linearProgressBar.progress = progress
    }
}
