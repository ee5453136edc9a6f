/*
 * Dismisses the status dialog on click whatever the action code, which in turn runs the dialog's
 * onDismiss callback.
 */
package ai.prinolix.framework.dialogs

import android.view.View

class StatusClickListener(private val dialog: StatusDialog, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0  -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
