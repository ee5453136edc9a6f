/*
 * Dismisses the dialog on any button click; a null dialog throws.
 */
package ai.prinolix.background.utilities

import android.content.DialogInterface

class DismissDialogListener: DialogInterface.OnClickListener {
    override fun onClick(d: DialogInterface?, w: Int) = d!!.dismiss()
}
