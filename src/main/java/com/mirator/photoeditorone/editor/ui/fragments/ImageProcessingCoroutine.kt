/*
 * Moves the bitmap processing step off the main thread onto the IO dispatcher.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EditorFiltersFragment.ImageProcessingCoroutine() {
    withContext(Dispatchers.IO) {
        ProcessBitmapCoroutine()
    }
}
