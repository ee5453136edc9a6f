/*
 * Shows the scaleRotationMatrix panel and hides the rotation panel, casting each binding field to
 * View.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.view.View

suspend fun AdjustFragment.showLayout() {
    (binding.scaleRotationMatrix as View).visibility = View.VISIBLE
    (binding.rotation as View).visibility = View.GONE
}
