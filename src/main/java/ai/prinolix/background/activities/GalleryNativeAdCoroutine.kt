/*
 * Repeatedly inflates a fresh native ad view, binds it to an ad fetched from the activity's ad
 * manager, and swaps it into the gallery's ad holder until the calling scope is cancelled.
 */
package ai.prinolix.background.activities

import ai.prinolix.background.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Reloads the gallery's bottom native ad every 25 seconds while the scope is active.
 */
suspend fun CoroutineScope.loadGalleryNativeAd(activity: GalleryActivity) {
    while (isActive) {
        // A new view is inflated and stored on the activity on every pass, even when no ad
        // arrives, but the holder only changes when an ad does.
        activity.nativeAdView = activity.layoutInflater.inflate(R.layout.gallery_bottom_native_ad, null) as NativeAdView

        activity.googleManager
                .getNativeAd()
                ?.let { nativeAd ->
                    activity.nativeAdView?.let { adView ->
                        adView.bindNativeAd(nativeAd)
                    }
                    // Clearing the holder first keeps at most one ad view in it.
                    activity.binding.nativeAdHolder.removeAllViews()
                    activity.binding.nativeAdHolder.addView(activity.nativeAdView)
                }

        // delay is also a cancellation point, so the loop ends here once the scope is cancelled.
        delay(25000L)
    }
}
