/*
 * Shows a native ad in a full-screen dialog that the user cannot cancel. When the dialog is
 * created, it inflates the ad layout and starts a countdown coroutine in the given lifecycle
 * scope. The countdown receives a dismiss action and the ad. The dialog then fills the headline,
 * call-to-action button and icon from the ad, and attaches the ad to its view. Because cancelling
 * is turned off, the dialog only closes through dismiss, which is the action handed to the
 * countdown.
 */
package ai.prinolix.ads.ui.dialog

import ai.prinolix.ads.databinding.NativeAdBinding
import ai.prinolix.ads.ui.binding.withCountdownFor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NativeAdDialog(
    context: Context,
    private val nativeAd: NativeAd,
    scope: LifecycleCoroutineScope
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private val scope: CoroutineScope = scope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wrapping dismiss in a lambda lets both the countdown and the failed-inflate branch use
        // the same close action.
        val onDismiss: () -> Unit = { dismiss() }

        val binding = NativeAdBinding.inflate(layoutInflater)
        if (binding == null) {
            onDismiss()
        } else {
            binding.apply {
                // The countdown is launched in the lifecycle scope, so it is cancelled when that
                // lifecycle ends.
                scope.launch { withCountdownFor(onDismiss, nativeAd) }
                nativeAdView.apply {
                    mediaView = binding.mediaView
                    headlineView = textView.apply { text = nativeAd.headline }
                    val callToAction = nativeAd.callToAction
                    callToActionView = button.apply {
                        // A missing call-to-action makes the button INVISIBLE, so it still keeps
                        // its layout space. The !! below runs only when this check found a
                        // non-null value.
                        visibility =
                            if (callToAction == null) View.INVISIBLE
                            else View.VISIBLE
                        if (visibility != View.INVISIBLE) {
                            text = callToAction!!
                        }
                    }
                    val icon = nativeAd.icon
                    iconView = imageView.apply {
                        visibility =
                            if (icon == null) View.INVISIBLE
                            else View.VISIBLE
                        if (visibility != View.INVISIBLE) {
                            this.setImageDrawable(icon!!.drawable)
                        }
                    }
                    // The ad is set only after every asset view has been assigned and filled.
                    setNativeAd(nativeAd)
                }
                root.visibility = View.VISIBLE
            }
        }

        setContentView(binding.root)
        // Turns off closing by the back key and by touches outside the dialog.
        setCancelable(false)
    }
}
