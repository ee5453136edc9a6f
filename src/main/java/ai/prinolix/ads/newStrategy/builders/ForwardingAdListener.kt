/*
 * Adapts AdListener events for three receivers picked by kind: 0 is a load callback that only
 * hears failures, and 1 and 2 are ad objects from the v2000 and v2100 Unity SCAR adapter packages,
 * whose c gets each event. Every override calls super first and then dispatches on kind. Because
 * target is stored as Any, it must match kind or the cast throws ClassCastException. An event that
 * a kind does not handle reaches only the super call.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.LoadErrorResult
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * [kind] 0 reports failures to an ad strategy callback,
 * 1 and 2 forward events to SCAR adapter v2000 and v2100 ads.
 */
@Suppress("UNCHECKED_CAST")
internal class ForwardingAdListener(
    val target: Any,
    val kind: Int
) : AdListener() {

    /**
     * Click, close, impression, load and open follow one pattern: only kinds 1 and 2 forward, so
     * kind 0 and any other value just run super.
     */
    override fun onAdClicked() {
        when (kind) {
            1 -> {
                super.onAdClicked()
                (target as com.unity3d.scar.adapter.v2000.scarads.d).c.onAdClicked()
            }
            2 -> {
                super.onAdClicked()
                (target as com.unity3d.scar.adapter.v2100.scarads.c).c.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> {
                super.onAdClosed()
                (target as com.unity3d.scar.adapter.v2000.scarads.d).c.onAdClosed()
            }
            2 -> {
                super.onAdClosed()
                (target as com.unity3d.scar.adapter.v2100.scarads.c).c.onAdClosed()
            }
            else -> super.onAdClosed()
        }
    }

    /**
     * Failure is the only event kind 0 reacts to; the native_ad prefix matches its use by
     * AdMobNativeStrategy, which installs this listener with kind 0.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(error)
                // Writes the failure to the Crashlytics log
                val crashlytics = FirebaseCrashlytics.getInstance()
                val message = "native_ad_crash: $error"
                crashlytics.log(message)
                (target as (LoadAdResult) -> Unit)(LoadErrorResult(error))
            }
            // Kinds 1 and 2 run the same steps against their own adapter classes: take d, remove
            // its j view from its g container when both are non-null, then pass the code and
            // message to c.
            1 -> {
                super.onAdFailedToLoad(error)
                val scarAd = target as com.unity3d.scar.adapter.v2000.scarads.d
                val banner = scarAd.d
                // Detach the failed banner view from its container
                val container: ViewGroup? = banner.g
                if (container != null) {
                    val adView: AdView? = banner.j
                    if (adView != null) {
                        container.removeView(adView)
                    }
                }
                val code = error.code
                val errorMessage = error.message
                scarAd.c.onAdFailedToLoad(code, errorMessage)
            }
            else -> {
                // Unlike the other events, failure uses else rather than 2 here, so any kind other
                // than 0 or 1 is treated as a v2100 ad.
                super.onAdFailedToLoad(error)
                val scarAd = target as com.unity3d.scar.adapter.v2100.scarads.c
                val banner = scarAd.d
                // Detach the failed banner view from its container
                val container: ViewGroup? = banner.g
                if (container != null) {
                    val adView: AdView? = banner.j
                    if (adView != null) {
                        container.removeView(adView)
                    }
                }
                val code = error.code
                val errorMessage = error.message
                scarAd.c.onAdFailedToLoad(code, errorMessage)
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            1 -> {
                super.onAdImpression()
                (target as com.unity3d.scar.adapter.v2000.scarads.d).c.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (target as com.unity3d.scar.adapter.v2100.scarads.c).c.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * Kind 0 ignores the load event here; its success is reported by NativeAdLoadedListener, which
     * AdMobNativeStrategy installs alongside this listener.
     */
    override fun onAdLoaded() {
        when (kind) {
            1 -> {
                super.onAdLoaded()
                (target as com.unity3d.scar.adapter.v2000.scarads.d).c.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded()
                (target as com.unity3d.scar.adapter.v2100.scarads.c).c.onAdLoaded()
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (kind) {
            1 -> {
                super.onAdOpened()
                (target as com.unity3d.scar.adapter.v2000.scarads.d).c.onAdOpened()
            }
            2 -> {
                super.onAdOpened()
                (target as com.unity3d.scar.adapter.v2100.scarads.c).c.onAdOpened()
            }
            else -> super.onAdOpened()
        }
    }
}
