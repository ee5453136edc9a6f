package ai.prinolix.ads.ui.binding

import ai.prinolix.ads.databinding.NativeAdBinding
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

/** The card that closes the native-ad dialog once the countdown has run. */
val NativeAdBinding.closeContainer: View get() = cardView

/** The close icon shown when the countdown ends. */
val NativeAdBinding.ivClose: ImageView get() = adIcon

/** The countdown's seconds. */
val NativeAdBinding.tvCounter: TextView get() = subtitleView

/** Runs the close countdown of the dialog that shows [nativeAd]; [onClose] closes it. */
suspend fun NativeAdBinding.withCountdownFor(onClose: () -> Unit, nativeAd: NativeAd) {
    // Each call builds a new countdown, and onClose and the ad are passed on to it as they are.
    AdCountdownCoroutine(this, onClose, nativeAd).start()
}
