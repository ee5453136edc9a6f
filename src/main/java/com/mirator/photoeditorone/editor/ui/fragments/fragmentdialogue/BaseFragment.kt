package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import android.widget.Toast

/**
 * Base of the share sheet: the Hilt bottom-sheet base plus the toast and close helpers the sheet
 * calls.
 */
abstract class BaseFragment : HiltBaseBottomSheetDialogFragment() {

    fun showToast(message: String, isLong: Boolean = false) {
        // A detached fragment has no context, so the toast is skipped.
        val context = context ?: return
        Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    /** Closes the sheet; a sheet that is no longer added is left alone. */
    fun dismissDialog() {
        // dismissAllowingStateLoss does not throw after the state is saved, where dismiss would.
        if (isAdded) dismissAllowingStateLoss()
    }
}
