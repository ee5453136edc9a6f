package com.mirator.photoeditorone.editor.ui.utils

import android.net.Uri

/**
 * Load state that holds the content URI of a successfully loaded image.
 *
 * @property contentUri URI of the loaded image.
 */
class SuccessState(val contentUri: Uri):ImageLoadState()
