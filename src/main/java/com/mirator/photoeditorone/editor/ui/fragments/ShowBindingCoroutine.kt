/*
 * Hides the content and shows the progress view; it touches views, so it must run on the main
 * thread.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import android.view.View

suspend fun FitFinalFragment.showBinding() {
    with(binding) {
        progressView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
    }
}
