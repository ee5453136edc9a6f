package com.mirator.photoeditorone.editor.ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The save-as list's PDF export before Android Q, launched in the share model's scope:
 * ShareDefaultTask writes the PDF and posts the result on uriResult, on the main thread as
 * LiveData needs.
 */
class SharePdfTask(
    private val viewModel: ShareViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Switches to Dispatchers.Main before execute, so ShareDefaultTask starts on the main
        // thread.
        withContext(Dispatchers.Main) { ShareDefaultTask(viewModel).execute() }
    }
}
