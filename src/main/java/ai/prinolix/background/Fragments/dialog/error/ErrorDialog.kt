/*
 * Shows a non-cancelable error dialog with a title, a message, a required negative button and an
 * optional positive button, all given as string resource ids. onCreate builds the view and wires
 * both buttons to ErrorDialogClickListener, which runs the matching callback and then calls
 * dismiss. When ads are enabled, a native ad taken from the AdManager is held here so that dismiss
 * can destroy it.
 */
package ai.prinolix.background.Fragments.dialog.error

import ai.prinolix.ads.AdManager
import ai.prinolix.background.R
import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.databinding.EditDialogBinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.e0

class ErrorDialog(

    context: StartActivity,
    val ads: AdManager,
    private val adsEnabled: Boolean,
    @StringRes
    private val titleRes: Int,
    @StringRes
    private val messageRes: Int,
    @StringRes
    private val negativeTextRes: Int,
    val onNegativeClick: () -> Unit,
    @StringRes
    private val positiveTextRes : Int?,
    val onPositiveClick : (() -> Unit)?

) : Dialog(context) {

    /**
     * Set in onCreate only when ads are enabled and the manager has an ad at that moment; it stays
     * null otherwise.
     */
    private var nativeAd: NativeAd? = null

    override fun dismiss() {
        // Destroys the held ad before closing; when no ad was taken, the safe call does nothing.
        nativeAd?.destroy()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<EditDialogBinding>(
            inflater, R.layout.layout_error_dialog,null,false
        )
        setContentView(binding.root)
        // Back presses and outside taps can't close it, so the dialog ends only through one of its
        // buttons.
        setCancelable(false)

        binding.titleView.text = context.getString(titleRes)
        binding.editTextView.text = context.getString(messageRes)

        binding.positiveButton.apply {
            // A null text id hides the positive button and sets no listener on it, so
            // onPositiveClick is never reached through this button.
            if (positiveTextRes == null){
                visibility = View.GONE
            } else{
                text = context.getString(positiveTextRes)
                setOnClickListener(ErrorDialogClickListener(this@ErrorDialog, 1))
            }
        }

        binding.negativeButton.apply {
            text = context.getString(negativeTextRes)
            setOnClickListener(ErrorDialogClickListener(this@ErrorDialog, 0))
            // With the positive button gone, the negative button gets a right margin from
            // e0.g(24f), and its other three margins are set to 0.
            if (positiveTextRes==null){
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, e0.g(24f).toInt(), 0)
            }
        }

        window?.apply {
            // The transparent window background and full-size layout leave what is visible across
            // the whole window to the inflated layout.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        if (adsEnabled){
            // The ad is only stored here, so that dismiss can destroy it later.
            ads.nativeAd?.also { nativeAd ->
                this.nativeAd = nativeAd
                Log.d("DiscardDialog","onAvailable()")
            }
        }

    }

}
