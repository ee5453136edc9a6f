/*
 * Suspends until the fragment is resumed, then runs the block.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import androidx.lifecycle.withResumed

/**
 * Cancels instead if the lifecycle is destroyed first.
 */
suspend fun AddTextFragment.runWhenResumed(block: () -> Unit) = lifecycle.withResumed { block() }
