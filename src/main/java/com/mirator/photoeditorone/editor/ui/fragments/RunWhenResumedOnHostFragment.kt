package com.mirator.photoeditorone.editor.ui.fragments

import androidx.lifecycle.withResumed
import kotlinx.coroutines.CoroutineScope

class RunWhenResumedOnHostFragment(
    private val fragment: FitFinalFragment,
    private val uiRunnable: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Running the ui runnable once the lifecycle is at least
        // in the resumed state
        fragment.lifecycle.withResumed {
            uiRunnable()
        }
    }

}
