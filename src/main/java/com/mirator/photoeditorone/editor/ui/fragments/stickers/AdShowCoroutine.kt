package com.mirator.photoeditorone.editor.ui.fragments.stickers

import androidx.media2.exoplayer.external.drm.e
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Shows the interstitial ad, ignoring any failure.
 */
suspend fun AddTextFragment.showAdWhenReady(ad: InterstitialAd) {
    // runCatching also swallows a missing activity, since requireActivity throws once the fragment
    // is detached.
    runCatching {
        e.v0(ad, requireActivity(), analyticsTracker())
    }
}
