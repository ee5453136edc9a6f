package com.mirator.photoeditorone.editor.ui.utils

/**
 * The save or load is running.
 */
object LoadingState : ImageLoadState()
