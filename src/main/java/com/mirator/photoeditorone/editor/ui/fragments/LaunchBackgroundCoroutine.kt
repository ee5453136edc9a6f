/*
 * Runs scaleBackground on the IO dispatcher and suspends the caller until it finishes.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FitFinalFragment.launchBackground() {
    withContext(Dispatchers.IO) {
        scaleBackground()
    }
}
