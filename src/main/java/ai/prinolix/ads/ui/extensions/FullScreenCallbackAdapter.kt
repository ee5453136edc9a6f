/*
 * Routes AdMob full-screen ad events to one receiver, picked by an integer mode. Two untyped
 * slots, subject and callback, are cast to the type that mode expects each time an event arrives.
 * Mode 0 resumes a coroutine continuation when the ad is dismissed, or resumes it with an
 * exception when the ad fails to show, and logs impressions to an optional tracker. Mode 1 runs a
 * callback and logs impressions through HomeActivity's analytics. Mode 2 forwards open and close
 * to an AdMob mediation interstitial listener. Modes 3 and 4 forward shown, impression, failure
 * and close events to Unity interstitial and rewarded show listeners. If the objects passed in
 * don't match the mode, a ClassCastException is thrown only when an event arrives.
 */
package ai.prinolix.ads.ui.extensions

import ai.prinolix.analytics.AdImpressionEvent
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.ui.home.HomeActivity

import androidx.media2.exoplayer.external.drm.e

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.material.internal.l
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Full screen ad callback whose [mode] selects the receiver: 0 resumes a continuation,
 * 1 runs a callback, 2 forwards to an AdMob mediation listener, 3 and 4 forward to Unity
 * interstitial and rewarded show listeners.
 */
@Suppress("UNCHECKED_CAST")
class FullScreenCallbackAdapter : FullScreenContentCallback {
    /**
     * Modes above 4 take the else branches. On dismiss and show those branches act like mode 4; on
     * failure and impression they only call the base class.
     */
    val mode: Int
    val subject: Any?
    val callback: Any?

    constructor(mode: Int, subject: Any?, callback: Any?) : super() {
        this.mode = mode
        this.subject = subject
        this.callback = callback
    }

    /**
     * Sets mode 2. The adapter is passed back as the argument to onAdOpened and onAdClosed.
     */
    constructor(adapter: AbstractAdViewAdapter, listener: MediationInterstitialListener) : super() {
        this.mode = 2
        this.subject = adapter
        this.callback = listener
    }

    /**
     * Sets the same fields as the first constructor, but the arguments come in reverse order.
     */
    constructor(callback: Any?, subject: Any?, mode: Int) : super() {
        this.mode = mode
        this.callback = callback
        this.subject = subject
    }

    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val continuation = callback as CancellableContinuation<Unit>
                // Skips a continuation that is no longer active, for example one that was
                // cancelled or already resumed.
                if (continuation.isActive){
                    continuation.resume(Unit)
                }
            }
            // Mode 1 runs the same callback on dismissal and on failure.
            1 -> (callback as () -> Unit).invoke()
            2 -> (callback as MediationInterstitialListener).onAdClosed(subject as AbstractAdViewAdapter)
            3 -> {
                super.onAdDismissedFullScreenContent()
                (subject as IMediationInterstitialShowListener).onClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                (subject as IMediationRewardedShowListener).onClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // For mode 2 and unknown modes, a failure only reaches the base implementation.
        when (mode) {
            0 -> {
                val continuation = callback as CancellableContinuation<Unit>
                if (continuation.isActive){
                    // The suspended caller receives a plain IllegalStateException that carries
                    // none of the AdError details.
                    continuation.resumeWithException(IllegalStateException())
                }
            }
            1 -> (callback as () -> Unit).invoke()
            3 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val listener: IMediationAdShowListener = subject as IMediationInterstitialShowListener
                val code = error.code
                // Error codes 3 and 9 map to AD_NOT_LOADED; any other code, such as 0, maps to
                // AD_NETWORK_ERROR.
                listener.onFailed(
                    if (code != 3 && code != 9) ShowError.AD_NETWORK_ERROR else ShowError.AD_NOT_LOADED,
                    e.I(error)
                )
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val listener: IMediationAdShowListener = subject as IMediationRewardedShowListener
                val code = error.code
                // Uses the same code mapping as the interstitial branch, sent to the rewarded
                // listener.
                listener.onFailed(
                    if (code != 3 && code != 9) ShowError.AD_NETWORK_ERROR else ShowError.AD_NOT_LOADED,
                    e.I(error)
                )
            }
            else -> super.onAdFailedToShowFullScreenContent(error)
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                super.onAdImpression()
                // The cast allows null, so mode 0 with no tracker skips logging.
                val analytics = subject as AnalyticsTracker?
                analytics?.logEvent(AdImpressionEvent())
            }
            1 -> {
                // Mode 1 requires subject to be a HomeActivity.
                super.onAdImpression()
                (subject as HomeActivity).analytics.logEvent(AdImpressionEvent())
            }
            3 -> {
                super.onAdImpression()
                (subject as IMediationInterstitialShowListener).onImpression()
            }
            4 -> {
                super.onAdImpression()
                (subject as IMediationRewardedShowListener).onImpression()
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (mode) {
            // Modes 0 and 1 ignore the show event and don't call the base implementation.
            0, 1 -> {}
            2 -> (callback as MediationInterstitialListener).onAdOpened(subject as AbstractAdViewAdapter)
            3 -> {
                // Clears b_3 on the callback object before telling the listener the ad was shown.
                super.onAdShowedFullScreenContent()
                (callback as l).b_3 = null
                (subject as IMediationInterstitialShowListener).onShown()
            }
            else -> {
                // Clears b on the callback object before telling the rewarded listener the ad was
                // shown.
                super.onAdShowedFullScreenContent()
                (callback as com.google.firebase.database.core.l).b = null
                (subject as IMediationRewardedShowListener).onShown()
            }
        }
    }
}
