/*
 * Polls the dialog's ad manager in a loop until the scope is cancelled. Whenever a native ad comes
 * back, it inflates a layout for it, swaps that into the dialog's ad container, stores the ad on
 * the dialog and fires the loaded callback.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.ads.databinding.NativeAdLayoutForProcessingDialogBinding
import androidx.core.view.isVisible
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.adRefreshLoop(fragment: DiscardDialog) {
    while (isActive) {
        fragment.googleManager.getNativeAd()?.let { ad ->
            val adLayout = NativeAdLayoutForProcessingDialogBinding.inflate(fragment.layoutInflater)
            adLayout.nativeAdView.bindNativeAd(ad)
            // Clearing the container first keeps only one ad view in it across refreshes.
            fragment.binding!!.nativeAd.removeAllViews()
            fragment.binding!!.nativeAd.addView(adLayout.root)
            fragment.binding!!.nativeAd.isVisible = true
            fragment.nativeAd = ad
            fragment.onAdLoaded?.invoke()
        }
        // Check for a fresh native ad every 25 seconds
        delay(25000L)
    }
}
