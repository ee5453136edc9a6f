/*
 * Shows one of three status overlays chosen by type: 0 an error overlay, 1 a go-pro screen, and
 * any other value a network-connection screen. onCreate inflates the matching layout and makes the
 * window background transparent. It then wires the layout's buttons to click listeners that
 * receive the dialog. Every dismiss, whether from a button or a cancel, calls onDismiss
 * afterwards.
 */
package ai.prinolix.framework.dialogs

import ai.prinolix.background.Adapters.OverlayClickListener
import ai.prinolix.background.R
import ai.prinolix.framework.databinding.ErrorOverlayBinding
import ai.prinolix.framework.databinding.GoProBinding
import ai.prinolix.framework.databinding.NetworkConnectionBinding
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide

class StatusDialog(
    context: Context,
    private val onDismiss: () -> Unit,
    private val type: Int
) : Dialog(context) {

    /**
     * Held as the generic binding type and cast back to the layout's class in each branch, so
     * every cast must match the type that did the inflating.
     */
    private var viewBinding: ViewDataBinding? = null

    override fun dismiss() {
        when (type) {
            0 -> super.dismiss()
            1 -> super.dismiss()
            else -> super.dismiss()
        }
        // onDismiss runs after the window closes, for every type.
        onDismiss()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {

        when (type) {
            0 -> {
                super.onCreate(savedInstanceState)
                viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_error_overlay,
                    null,
                    false
                )
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The layout was inflated with a null parent and not attached, so setContentView
                // is what attaches its root.
                setContentView((viewBinding as ErrorOverlayBinding).root)

                // Cancelable, so a back press also goes through dismiss and reaches onDismiss.
                setCancelable(true)

                (viewBinding as ErrorOverlayBinding?)?.closeButton?.setOnClickListener(
                    OverlayClickListener(this, 5)
                )
            }
            1 -> {
                super.onCreate(savedInstanceState)
                viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_go_pro,
                    null,
                    false
                )
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView((viewBinding as GoProBinding).root)

                setCancelable(true)
                // Glide loads the raw resource into objectImage asynchronously, so the image may
                // appear after the dialog is already shown.
                Glide.with(context).load(R.raw.object_remover).into(
                    (viewBinding as GoProBinding).objectImage
                )
                (viewBinding as GoProBinding?)?.goProButton?.setOnClickListener(
                    OverlayClickListener(this, 6)
                )
            }
            else -> {
                // Any type other than 0 or 1, including negative values, lands here.
                super.onCreate(savedInstanceState)
                viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.layout_network_connection,
                    null,
                    false
                )
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                setContentView((viewBinding as NetworkConnectionBinding).root)

                // The close and dismiss buttons both use StatusClickListener, which dismisses for
                // either code.
                setCancelable(true)

                (viewBinding as NetworkConnectionBinding?)?.closeButton?.setOnClickListener(
                    StatusClickListener(this, 0)
                )

                (viewBinding as NetworkConnectionBinding?)?.dismissButton?.setOnClickListener(
                    StatusClickListener(this, 1)
                )
            }
        }
    }
}
