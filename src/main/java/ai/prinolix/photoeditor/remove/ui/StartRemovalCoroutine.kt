package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import com.bumptech.glide.c
import com.tapjoy.internal.p3
import ai.prinolix.framework.dialogs.StatusDialog

/**
 * Runs segmentation only when the model is ready, otherwise either starts removal with an empty
 * argument or shows a status dialog.
 */
internal fun RemoverFragment.startRemovalCoroutine() {
    if (viewModel.isModelReady) {
        viewModel.showMessage(R.string.ai_is_removing)
        p3.j(this@startRemovalCoroutine).c(SegmentationJob(this@startRemovalCoroutine, null))
    } else {
        if (c.P(requireContext()))
            startRemoval("", true)
        else {
            StatusDialog(requireContext(), RemoverCallback(this@startRemovalCoroutine, 1), 2).show()
        }
    }
}
