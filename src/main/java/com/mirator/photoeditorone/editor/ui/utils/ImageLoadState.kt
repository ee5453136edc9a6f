package com.mirator.photoeditorone.editor.ui.utils

/**
 * State of an image save or load: [LoadingState], [SuccessState] or [ErrorState].
 */
abstract class ImageLoadState
