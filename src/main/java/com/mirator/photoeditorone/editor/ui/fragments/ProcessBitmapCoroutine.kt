/*
 * Runs the renderer on a mutable copy of the BackgroundModel's source bitmap. On the main thread
 * it then saves a non-null result, queues the content view update and dismisses the fragment.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import ai.prinolix.background.models.BackgroundModel
import androidx.lifecycle.lifecycleScope
import com.google.firebase.perf.logging.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorFiltersFragment.ProcessBitmapCoroutine() {
    // checkNotNull throws IllegalStateException if renderer or the value is null.
    checkNotNull(renderer).processBitmap(
        (checkNotNull(b.u()).value as BackgroundModel).sourceBitmap.copy(
            (checkNotNull(b.u()).value as BackgroundModel).sourceBitmap.config!!, true
        )
    )
        .also { it ->
            // The view model's live data takes the result on the main thread.
            withContext(Dispatchers.Main) {
            // A null result skips both saving and dismissal.
            it?.let { bitmap ->
                viewModel.saveBitmap(bitmap).also {
                    lifecycleScope.launchWhenCreated { ShowContentViewCoroutine() }
                    viewModel.dismissFragment(requireActivity())
                    return@let
                }
            }
            }
        }
}
