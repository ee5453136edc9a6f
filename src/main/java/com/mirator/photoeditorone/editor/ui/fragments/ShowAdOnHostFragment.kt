/*
 * Suspending action that passes the FitFinalFragment's activity and googleAnalytics to v0 on the
 * interstitial ad, ignoring any exception.
 */
package com.mirator.photoeditorone.editor.ui.fragments

import androidx.media2.exoplayer.external.drm.v0
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope

class ShowAdOnHostFragment(
    private val interstitialAd: InterstitialAd,
    private val fragment: FitFinalFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures while showing the ad are ignored
        runCatching {
            with(fragment) {
                // An unattached fragment makes requireActivity throw; runCatching absorbs that as
                // well.
                interstitialAd.v0(requireActivity(), googleAnalytics)
            }
        }
    }

}
