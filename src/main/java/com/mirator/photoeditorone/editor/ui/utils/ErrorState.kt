package com.mirator.photoeditorone.editor.ui.utils

/**
 * The save or load failed with [exception].
 */
class ErrorState(val exception: Exception) : ImageLoadState()
