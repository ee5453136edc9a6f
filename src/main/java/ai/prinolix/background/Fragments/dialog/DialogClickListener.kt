package ai.prinolix.background.Fragments.dialog

import android.view.View

class DialogClickListener(
    val dialog: ErrorDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.run {
            // Index 0 reports true, any other index reports false.
            onClickListener?.invoke(index == 0)
            dismiss()
        }
    }
}
