/*
 * Starts background removal when the view model is ready; otherwise it either reloads the image or
 * shows a status dialog whose callback retries this same function.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import com.tapjoy.internal.p3
import ai.prinolix.framework.dialogs.StatusDialog

internal fun RemoverFragment.startRemovalCoroutine() {
    if (viewModel.isReady) {
        viewModel.showMessage(R.string.ai_is_removing)
        p3.j(this@startRemovalCoroutine).launchWhenStarted { SegmentationJob(this@startRemovalCoroutine).run() }
    } else {
        if (com.bumptech.glide.P(requireContext()))
            loadImage("", true)
        else {
            // Kind 1 makes the callback call startRemovalCoroutine again when it is invoked.
            StatusDialog(requireContext(), RemoverCallback(this@startRemovalCoroutine, 1), 2).show()
        }
    }
}
