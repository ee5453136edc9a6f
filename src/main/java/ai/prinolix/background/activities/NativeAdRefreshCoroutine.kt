/*
 * Each pass checks the remote flag, inflates a fresh native ad view, binds the activity's current
 * native ad into it and swaps it into the container, then waits.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.R
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class NativeAdRefreshCoroutine(private val activity: EditActivity) {
    // Reloads the bottom native ad every 25 seconds while the scope is active
    suspend fun invokeSuspend(scope: CoroutineScope) {
        // The loop also ends when delay throws CancellationException after the scope is cancelled
        // during a wait.
        while (scope.isActive) {
            val config = activity.config
            // With no config loaded the ad is shown by default; otherwise the remote flag decides.
            if (config == null || config.remoteConfig.getBoolean("show_native_on_background_editor")) {
                // A null parent gives a detached view that the container can adopt below.
                val adView = activity.layoutInflater.inflate(R.layout.gallery_bottom_native_ad, null) as NativeAdView?
                val ad = activity.adManager?.nativeAd
                // With no native ad loaded, the container keeps its current view until a later
                // pass.
                if (ad != null) { if (adView != null) adView.bindNativeAd(ad)
                    (activity.binding?.nativeAdContainer as FrameLayout?)?.removeAllViews()
                    (activity.binding?.nativeAdContainer as FrameLayout?)?.addView(adView)
                }
            }
            delay(25000L)
        }
    }
}
