/*
 * Applies an AdjustFragment's adjustments to a bitmap, stores the result in the view model, runs a
 * follow-up action on the main thread, then pops the back stack and clears the dialog flag.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.models.BackgroundModel
import com.google.firebase.perf.logging.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyBitmapAction(
    private val fragment: AdjustFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            adjustView!!.setCallback(FragmentUiRunnable(this, 1))

            adjustView!!.finishAdjusting()

            // Applies the view's adjustments to a copy of the current background bitmap
            val bitmap = (b.u()!!.value as BackgroundModel).sourceBitmap.let { it.copy(it.config!!, true) }
                .let { adjustView!!.applyAdjustments(it) } ?: return

            // Reached only when applyAdjustments returns non-null; a null result returns early,
            // skipping the update, the back-stack pop and the dialog reset.
            viewModel.updateBitmap(bitmap)

            withContext(Dispatchers.Main, AfterBitmapAppliedAction(this))

            requireActivity().supportFragmentManager.popBackStack()

            viewModel.isDialogShown.value = false
        }

    }

}
