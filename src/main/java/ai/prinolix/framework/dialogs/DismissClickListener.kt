/*
 * Sets the dialog's confirmed flag from the button code and then dismisses it, where 0 means no
 * and any other code means yes.
 */
package ai.prinolix.framework.dialogs

import android.view.View

class DismissClickListener(private val dialog: ConfirmDialog, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0  -> {// no
                // Set before dismiss, because dismiss passes confirmed to the callback.
                dialog.confirmed = false
                dialog.dismiss()
            }
            else -> { // yes
                dialog.confirmed = true
                dialog.dismiss()
            }
        }
    }
}
