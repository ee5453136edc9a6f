/*
 * Shows the progress container and hides the content scroll view while keeping its layout space;
 * does nothing without a binding.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

suspend fun EditorFiltersFragment.ShowContentViewCoroutine() {
    binding?.apply {
        progressBarContainer.isVisible = true
        contentScrollView.isInvisible = true
    }
}
