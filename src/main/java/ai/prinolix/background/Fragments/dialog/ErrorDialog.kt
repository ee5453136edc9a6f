/*
 * Shows an error message with positive and negative buttons in a borderless, transparent,
 * non-cancelable dialog, and reports which button was pressed through onClickListener. Once the
 * fragment is started it asks AdManager for a native ad, keeps it in nativeAd and calls
 * onAdLoaded. The view binding and the ad live only from onCreateView until onDestroyView.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.ads.AdManager
import ai.prinolix.background.R
import ai.prinolix.background.databinding.EditAdDialogBinding
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ErrorDialog(
    val onClickListener: ((isPositiveButtonPressed: Boolean) -> Unit)? = null,
    val onAdLoaded: (() -> Unit)? = null,
    private val errorMessage: String? = null
) : ComponentDialogFragment() {

    @Inject
    lateinit var googleManager: AdManager
    /**
     * Only onAdLoaded signals arrival, so callers read the ad from here; it is destroyed with the
     * view.
     */
    var nativeAd: NativeAd? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! uses must stay inside
     * that span.
     */
    var binding: EditAdDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditAdDialogBinding.inflate(inflater, container, false)
        val view = binding!!.root
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Back presses and outside taps won't cancel it, leaving the buttons as the way to
        // respond.
        dialog?.setCancelable(false)
        setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad's resources together with the view that could show it.
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorMessage?.let {
            binding!!.editTextView.text = it
        }

        binding!!.positiveButton.setOnClickListener { onClickListener?.invoke(true) }
        binding!!.negativeButton.setOnClickListener { onClickListener?.invoke(false) }
        lifecycleScope.launch {
            // Runs the ad request only while the lifecycle is at least STARTED; a null ad leaves
            // nativeAd unset and skips onAdLoaded.
            whenStarted {
                googleManager.getNativeAd()?.let {
                    nativeAd = it
                    onAdLoaded?.invoke()
                }
            }
        }
    }
}
