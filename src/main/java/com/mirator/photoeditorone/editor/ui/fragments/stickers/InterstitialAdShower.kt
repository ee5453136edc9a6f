/*
 * Passes the interstitial ad, the fragment's activity and its analytics tracker to e.v0; since
 * requireActivity runs inside runCatching, a detached fragment is ignored as well.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdShower(
    private val interstitialAd:InterstitialAd,
    private val fragment: MenuStickerFragment
) {

    suspend fun show() {

        // Any failure while showing the ad is swallowed
        runCatching {

            val activity = fragment.requireActivity()

            androidx.media2.exoplayer.external.drm.e.v0(
                interstitialAd,
                activity,
                fragment.googleAnalytics
            )

        }

    }

}
