/*
 * Shows a dialog with no frame and a transparent background, holding two buttons and a native ad
 * slot that is filled from an AdManager. The adManager must be assigned before the view is
 * created, because the ad loop started in onViewCreated reads it at once. On each pass the loop
 * swaps the current ad view into the slot. It also records the ad so onDestroyView can destroy it,
 * and calls onAdLoaded.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.databinding.NativeAdLayoutBinding
import ai.prinolix.background.R
import ai.prinolix.background.databinding.AdDialogBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DiscardDialog(
    val onDiscardListener: ((Boolean) -> Unit)? = null,
    val onAdLoaded: (() -> Unit)? = null
) : AdsDialogFragment() {

    var binding: AdDialogBinding? = null
    var nativeAd: NativeAd? = null

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adManager: AdManager
    val googleManager get() = adManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = AdDialogBinding
        .inflate(inflater, container, false)
        .run {
            binding = this
            this.root
        }
        .also {
            // With no title and a transparent window background, the layout's own shape shows as
            // the dialog.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad that the loop recorded last, before the binding is dropped.
        nativeAd?.destroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.positiveButton.setOnClickListener(DialogButtonListener(this, 0))
        binding!!.negativeButton.setOnClickListener(DialogButtonListener(this, 1))
        lifecycleScope.launch {
            // Refresh the native ad every 25 seconds while the scope is active.
            while (isActive) {
                // When the manager has no ad yet, this pass does nothing and the check runs again
                // after the delay.
                adManager.nativeAd?.let { ad ->
                    val adBinding = NativeAdLayoutBinding.inflate(layoutInflater)
                    adBinding.nativeAdLayout.bindNativeAd(ad)
                    binding!!.nativeAd.apply {
                        // Clearing the slot first keeps a single ad view in it as the loop
                        // repeats.
                        removeAllViews()
                        addView(adBinding.root)

                        visibility = View.VISIBLE
                    }
                    nativeAd = ad
                    onAdLoaded?.invoke()
                }
                delay(25000)
            }
        }
    }

    companion object {
        private const val initialValue = 0
    }
}
