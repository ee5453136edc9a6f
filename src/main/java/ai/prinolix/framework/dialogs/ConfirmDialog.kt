/*
 * Yes/no dialog that reports the user's choice to onDismissDialog each time it is dismissed.
 */
package ai.prinolix.framework.dialogs

import ai.prinolix.background.R
import ai.prinolix.framework.databinding.DialogDiscardBinding
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil

class ConfirmDialog(
    context: Context,
    private val onDismissDialog: (Boolean) -> Unit
) : Dialog(context) {

    private var binding: DialogDiscardBinding? = null
    /**
     * Stays false unless the yes button sets it, so a cancel by back press reports false.
     */
    var confirmed = false

    override fun dismiss() {
        // The callback runs after the window is dismissed and reads confirmed at that moment, so
        // confirmed must be set before dismiss is called.
        super.dismiss()
        onDismissDialog.invoke(confirmed)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialogue_discard,
            null,
            false
        )
        // A transparent window background lets only the inflated layout's own shape show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(binding!!.root)

        setCancelable(true)

        // Codes 0 and 1 mean no and yes in DismissClickListener.
        binding?.noBtn?.setOnClickListener(DismissClickListener(this, 0))
        binding?.yesBtn?.setOnClickListener(DismissClickListener(this, 1))


    }
}
