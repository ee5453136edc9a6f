/*
 * Shows a non-cancellable wait dialog whose progress bar and optional text advance one point at a
 * time until they reach 100, and then dismisses it. onViewCreated starts the progress coroutine in
 * the fragment's lifecycleScope. When showNativeAd is set, onViewCreated also puts an ad from the
 * injected AdManager into the layout's ad container, and the loop puts one in again just before
 * the last step and holds there for timerDelay. The binding and the ad reference are state shared
 * by those steps and released in onDestroyView.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.databinding.NativeAdLayoutForProcessingDialogBinding
import ai.prinolix.background.R
import ai.prinolix.background.databinding.PleaseWaitBaseBinding
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.random.Random

/**
 * Fills a progress bar from 0 to 100 in random steps, then dismisses itself and reports true
 * through the finish listener.
 */
@AndroidEntryPoint
class TimedProgressDialog(
    private val onProcessingFinishListener: ((canShowAdOnResult: Boolean) -> Unit)? = null,
    private val customProcessText: Int? = null,
    private val showNativeAd: Boolean = false,
    ) : SecondaryDialogFragment() {

    @Inject
    lateinit var googleManager: AdManager
    /**
     * Set in onCreateView and cleared in onDestroyView; every !! access below relies on the view
     * still existing.
     */
    private var binding: PleaseWaitBaseBinding? = null
    /**
     * The last ad put into the container, destroyed in onDestroyView.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PleaseWaitBaseBinding.inflate(inflater, container, false)
        val view = binding!!.root
        // With no title and a transparent window background, only the layout's own shapes are
        // visible around the content.
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        // Not cancellable, so the dialog closes only when the progress loop dismisses it.
        dialog?.setCancelable(false)
        setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is destroyed before the binding is dropped, so it is released together with the
        // view that showed it.
        nativeAd?.destroy()
        binding = null
    }

    /**
     * Every dismissal calls the listener with true, including the one at the end of runProgress.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onProcessingFinishListener?.invoke(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // lifecycleScope belongs to the fragment, so destroying the fragment cancels the loop at
        // its next delay and dismiss is never reached.
        lifecycleScope.launch {
            // With steps of 10 to 14 ms, the 100 steps take about 1 to 1.5 s, plus the 3000 ms
            // hold before the last step when the ad is shown.
            runProgress(10, 15, 3000L)
        }

        // Attaching here shows an ad from the start; the loop attaches again at step 99.
        if (showNativeAd)
            attachNativeAd()
    }

    private fun attachNativeAd() {
        // If no ad is returned, the ad container keeps its visibility from the layout.
        googleManager.getNativeAd()?.let {
            // Inflated with a null parent and attached by hand to the nativeAd container below.
            val binding =
                NativeAdLayoutForProcessingDialogBinding.inflate(layoutInflater, null, false)
            val adView: NativeAdView = binding.nativeAdView
            adView.bindNativeAd(it)
            // Clears any earlier ad view so that only one is shown.
            this.binding!!.nativeAd.removeAllViews()
            this.binding!!.nativeAd.addView(binding.root)
            this.binding!!.nativeAd.visibility = View.VISIBLE
            // Kept so that onDestroyView can destroy it.
            nativeAd = it
        }
    }


    /**
     * timerMin is inclusive and timerMax exclusive, as Random.nextLong takes them, and timerDelay
     * is the extra hold before the last step.
     */
    private suspend fun runProgress(timerMin: Long, timerMax: Long, timerDelay: Long) {
        var progress = 0
        // coroutineScope suspends until the loop ends, so the dismiss below runs only after
        // progress reaches 100.
        coroutineScope {
            while (progress < 100) {
                // Show the native ad and hold before the last step
                if (progress == 99 && showNativeAd) {
                    attachNativeAd()
                    delay(timerDelay)
                }
                // Incremented before the delay and the UI update, so the first value shown is 1
                // and the last is 100; with the ad on, the step from 99 to 100 comes only after
                // the 3000 ms hold.
                progress++
                delay(Random.nextLong(timerMin, timerMax))
                customProcessText?.let {
                    // The string resource receives the current progress, from 1 to 100, as its
                    // format argument.
                    binding!!.progressTV.text = getString(it, progress)
                }
                // The bar gets the same value as the text and is at 100 just before dismiss.
                binding!!.linearProgressBar.progress = progress
            }
        }
        // If the fragment has no dialog, the safe call skips dismiss and the listener is not
        // called from here.
        dialog?.dismiss()
    }

}
