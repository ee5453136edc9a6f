/*
 * Routes a dialog button click by kind: 0 runs the negative callback, any other value runs the
 * positive callback if one is set, and both paths then dismiss the dialog.
 */
package ai.prinolix.background.Fragments.dialog.error

import android.view.View

class ErrorDialogClickListener(

    val dialog: ErrorDialog,
    val kind: Int,

    ) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.onNegativeClick()
                dialog.dismiss()
            }
            else -> {
                dialog.onPositiveClick?.invoke()
                dialog.dismiss()
            }
        }
    }

}
