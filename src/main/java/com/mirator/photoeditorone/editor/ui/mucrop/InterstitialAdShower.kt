/*
 * Shows an interstitial ad for CropFragment by passing the ad, the fragment's activity and its
 * analytics tracker to e.v0. CropClickHandler launches show on the main thread and runs its
 * follow-up when that coroutine finishes.
 */
package com.mirator.photoeditorone.editor.ui.mucrop

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdShower(
    val interstitialAd: InterstitialAd, val cropFragment: CropFragment
) {
    suspend fun show() {
        // Any failure while showing the ad is swallowed
        runCatching {
            // Because any failure is caught, the launching coroutine ends normally rather than
            // with an exception.
            androidx.media2.exoplayer.external.drm.e.v0(
                interstitialAd,
                cropFragment.requireActivity(),
                cropFragment.googleAnalytics
            )
        }
    }
}
