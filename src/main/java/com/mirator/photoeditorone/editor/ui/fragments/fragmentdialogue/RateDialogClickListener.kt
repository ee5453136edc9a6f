/*
 * Handles the rate prompt's two controls: action 0 is the rate button and any other value the
 * don't-show link; both store UserNever as true, log their own event and dismiss.
 */
package com.mirator.photoeditorone.editor.ui.fragments.fragmentdialogue

import ai.prinolix.background.utilities.BitmapUtils
import android.view.View

class RateDialogClickListener(
    val dialog: RateDialogFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                // Set before dismiss() because the dialog's onDismiss reads this flag to pick the
                // result code.
                dialog.rateClicked = true
                BitmapUtils.saveBooleanPreference(dialog.context, "UserNever", true)
                dialog.trackEvent("Rate_RATE")
                dialog.dismiss()
            }
            else -> {
                dialog.rateClicked = false
                BitmapUtils.saveBooleanPreference(dialog.context, "UserNever", true)

                dialog.trackEvent("Rate_Do_Not_Show_Again")
                dialog.dismiss()
            }
        }

    }
}
