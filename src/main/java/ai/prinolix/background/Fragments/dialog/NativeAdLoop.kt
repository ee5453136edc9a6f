/*
 * Refreshes the native ad of an ErrorDialog in a loop. Every 25 seconds, until the given scope is
 * cancelled, it binds the dialog's current ad into its ad slot, stores the ad on the dialog and
 * calls onAdLoaded.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.ads.databinding.NativeAdLayoutBinding
import android.view.View
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class NativeAdLoop(val dialog: ErrorDialog) {
    suspend fun load(scope: CoroutineScope) {
        while (scope.isActive) {
            val ad = dialog.googleManager.nativeAd
            ad?.let { it ->
                // Inflate the native ad layout of the processing dialog.
                val binding = NativeAdLayoutBinding.inflate(dialog.layoutInflater)

                // Native ad has loaded and can now be shown.
                val adView = binding.nativeAdLayout
                adView.bindNativeAd(it)

                // dialog.binding must be non-null on every pass that has an ad, or the !! throws.
                dialog.binding!!.nativeAd.apply {
                    removeAllViews()
                    addView(binding.root)

                    visibility = View.VISIBLE
                }
                dialog.nativeAd = ad
                dialog.onAdLoaded?.invoke()
            }
            delay(25000)
        }
    }
}
