/*
 * Calls v0 on the given ad with the host activity and googleAnalytics. runCatching discards any
 * exception, including requireActivity failing when the fragment is detached.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import androidx.media2.exoplayer.external.drm.v0
import com.google.android.gms.ads.interstitial.InterstitialAd

suspend fun EditorFiltersFragment.ShowInterstitialAdCoroutine(mInterstitialAd: InterstitialAd) {
    runCatching {
        mInterstitialAd.v0(requireActivity(), googleAnalytics)
    }
}
