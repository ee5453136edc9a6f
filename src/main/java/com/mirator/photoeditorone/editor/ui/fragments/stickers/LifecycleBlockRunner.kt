/*
 * Runs block once the fragment's lifecycle is at least RESUMED, suspending run until then.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import androidx.lifecycle.withResumed

class LifecycleBlockRunner(
    private val fragment: MenuStickerFragment, private val block: () -> Unit
) {

    suspend fun run() {

        fragment.lifecycle.withResumed {

            block()

        }

    }

}
