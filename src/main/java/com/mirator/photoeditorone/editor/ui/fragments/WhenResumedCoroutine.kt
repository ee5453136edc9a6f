package com.mirator.photoeditorone.editor.ui.fragments

import androidx.lifecycle.withResumed

// Runs the block right away when already resumed, otherwise waits until the lifecycle reaches RESUMED
suspend fun EditorFiltersFragment.whenResumed(block: () -> Unit) {
    // The block cannot suspend, and never runs if the lifecycle is destroyed first.
    lifecycle.withResumed(block)
}
