/*
 * Forwards Google Mobile Ads full-screen events to a receiver chosen by kind: a nullable Boolean
 * callback for 0, a GoogleCelebrityActivity for 1, and the d field of a g, i, e or f target for 2
 * to 5. Each override switches on kind and casts target on arrival, so a target of the wrong type
 * throws ClassCastException at that moment.
 */
package ai.prinolix.ads.ui

import ai.prinolix.analytics.AdImpressionEvent
import ai.prinolix.background.ui.celebrity.GoogleCelebrityActivity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.unity3d.scar.adapter.v2000.scarads.g
import com.unity3d.scar.adapter.v2000.scarads.i
import com.unity3d.scar.adapter.v2100.scarads.e
import com.unity3d.scar.adapter.v2100.scarads.f

// Shared full screen ad callback; "kind" selects which target the events are forwarded to
class AdCallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    FullScreenContentCallback() {
    /**
     * Every kind above 4, not only 5, lands in the else branch and casts target to f.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                // Kind 0 sends true here and on show failure alike, so the callback cannot tell
                // the two apart; a null target just skips it.
                super.onAdDismissedFullScreenContent();(target as ((Boolean) -> Unit)?)?.also { it(true) }
            }

            // Kind 1 skips super and runs the same call on show failure, so startEditActivity is
            // reached whether the ad closes or never shows.
            1 -> (target as GoogleCelebrityActivity).startEditActivity()
            2 -> {
                super.onAdDismissedFullScreenContent();(target as g).d.onAdClosed()
            }

            3 -> {
                super.onAdDismissedFullScreenContent();(target as i).d.onAdClosed()
            }

            4 -> {
                super.onAdDismissedFullScreenContent();(target as e).d.onAdClosed()
            }

            else -> {
                super.onAdDismissedFullScreenContent();(target as f).d.onAdClosed()
            }
        }
    }

    /**
     * Kind 0 logs the error to Crashlytics and Logcat before still passing true; kinds 2 and above
     * pass the error code and the error's string form.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                FirebaseCrashlytics.getInstance()
                    .log("appOpen_ad_failed_to_show_full_screen: $adError")
                Log.e(
                    "TryToShowAppOpenAd",
                    "onAdFailedToShowFullScreenContent: ${adError.message}"
                )

                (target as ((Boolean) -> Unit)?)?.also { it(true) }
            }

            1 -> (target as GoogleCelebrityActivity).startEditActivity()
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as g).d.onAdFailedToShow(adError.code, adError.toString())
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as i).d.onAdFailedToShow(adError.code, adError.toString())
            }

            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as e).d.onAdFailedToShow(adError.code, adError.toString())
            }

            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as f).d.onAdFailedToShow(adError.code, adError.toString())
            }
        }
    }

    /**
     * Kind 0 has no case and falls to the else branch, so its callback hears nothing when the ad
     * appears; kind 1 does not even call super.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            1 -> {
            }

            2 -> {
                super.onAdShowedFullScreenContent();(target as g).d.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent();(target as i).d.onAdOpened()
            }

            4 -> {
                super.onAdShowedFullScreenContent();(target as e).d.onAdOpened()
            }

            5 -> {
                super.onAdShowedFullScreenContent();(target as f).d.onAdOpened()
            }

            else -> super.onAdShowedFullScreenContent()
        }
    }

    /**
     * Only kinds 4 and 5 forward clicks, and this else branch, unlike those in the dismissal and
     * failure handlers, never touches target.
     */
    override fun onAdClicked() {
        when (kind) {
            4 -> {
                super.onAdClicked();(target as e).d.onAdClicked()
            }

            5 -> {
                super.onAdClicked();(target as f).d.onAdClicked()
            }

            else -> super.onAdClicked()
        }
    }

    override fun onAdImpression() {
        when (kind) {
            // Kind 1 logs an AdImpressionEvent through the activity's googleAnalytics instead of
            // forwarding.
            1 -> {
                super.onAdImpression();(target as GoogleCelebrityActivity).googleAnalytics.logEvent(
                    AdImpressionEvent()
                )
            }

            2 -> {
                super.onAdImpression();(target as g).d.onAdImpression()
            }

            3 -> {
                super.onAdImpression();(target as i).d.onAdImpression()
            }

            4 -> {
                super.onAdImpression();(target as e).d.onAdImpression()
            }

            5 -> {
                super.onAdImpression();(target as f).d.onAdImpression()
            }

            else -> super.onAdImpression()
        }
    }
}
