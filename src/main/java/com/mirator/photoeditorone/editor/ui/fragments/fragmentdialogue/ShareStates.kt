package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import android.net.Uri

/** States of preparing and saving the image the share sheet shares. */
sealed class ShareState

/**
 * A single shared instance, since it carries no data.
 */
object Loading : ShareState()

class Success(val data: Uri) : ShareState()

/**
 * The cause may be null.
 */
class Failure(val exception: Throwable? = null) : ShareState()
