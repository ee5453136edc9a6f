/*
 * Defers the action until CropFragment's lifecycle is at least RESUMED, because withResumed
 * suspends until then before invoking it.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import androidx.lifecycle.withResumed

class LifecycleResumedAction(
    val cropFragment: CropFragment, val action: Function0<Unit>
) {
    suspend fun run() {
        cropFragment.lifecycle.withResumed { action.invoke() }
    }
}
