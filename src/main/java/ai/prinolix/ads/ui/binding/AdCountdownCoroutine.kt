/*
 * Locks a native ad's close control for five seconds by removing its click listener and showing a
 * counter, then restores the icon and installs a kind 0 DispatchingClickListener that closes the
 * ad.
 */
package ai.prinolix.ads.ui.binding

import ai.prinolix.ads.databinding.NativeAdBinding
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.delay

// Counts down five seconds before the close button of the native ad becomes usable
class AdCountdownCoroutine(
    private val binding: NativeAdBinding,
    private val onClose: () -> Unit,
    private val nativeAd: NativeAd
) {
    suspend fun start() {
        binding.closeContainer.setOnClickListener(null)
        binding.ivClose.visibility = View.GONE
        binding.tvCounter.visibility = View.VISIBLE
        var counterValue = 5
        // Shows 5, 4, 3, 2, 1 for a second each; 0 is never displayed.
        while (counterValue > 0) {
            binding.tvCounter.text = "$counterValue"
            delay(1_000L)
            counterValue -= 1
        }
        binding.tvCounter.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.closeContainer.setOnClickListener(DispatchingClickListener(0, onClose, nativeAd, binding))
    }
}
