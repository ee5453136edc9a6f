/*
 * Handles a dialog button click: index 0 reports true to onDiscardListener, and any other index
 * reports false. In both cases the listener runs before the dialog is dismissed.
 */
package ai.prinolix.background.Fragments.dialog

import android.view.View

class DialogButtonListener(
    private val dialog: DiscardDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                dialog.onDiscardListener?.invoke(true)
                dialog.dismiss()
            }
            else -> {
                dialog.onDiscardListener?.invoke(false)
                dialog.dismiss()
            }
        }
    }
}
