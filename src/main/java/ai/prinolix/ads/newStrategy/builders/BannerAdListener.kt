/*
 * Routes AdView load events to one of two receivers chosen at construction: kind 0 passes results
 * to a strategy callback and logs failures to Crashlytics, while kind 1 forwards only failures to
 * a zzdxh handler along with a label.
 */
package ai.prinolix.ads.newStrategy.builders

import ai.prinolix.ads.newStrategy.LoadErrorResult
import ai.prinolix.ads.newStrategy.LoadedResult
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.internal.ads.zzdxh
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Callback for Google Ads [AdView] loads.
 *
 * [kind] 0 reports to an ad strategy callback, 1 forwards load failures to a [zzdxh].
 */
@Suppress("UNCHECKED_CAST")
internal class BannerAdListener private constructor(
    val kind: Int,
    val target: Any,
    val payload: Any
) : AdListener() {

    /**
     * The private primary constructor keeps kind, target and payload paired; this one fixes kind 0
     * with the AdView as target, so the casts in onAdLoaded and onAdFailedToLoad hold.
     */
    constructor(onAssign: (LoadAdResult) -> Unit, adView: AdView) : this(0, adView, onAssign)

    constructor(handler: zzdxh, label: String) : this(1, handler, label)

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                (payload as (LoadAdResult) -> Unit)(LoadedResult(target as AdView))
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Kind 0 logs before calling onAssign, so the Crashlytics entry is written even if the
        // callback throws.
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(error)
                // Writes the failure to the Crashlytics log
                val crashlytics = FirebaseCrashlytics.getInstance()
                val message = "banner_ad_crash: $error"
                crashlytics.log(message)
                (payload as (LoadAdResult) -> Unit)(LoadErrorResult(error))
            }
            else -> (target as zzdxh).i(zzdxh.h(error), payload as String)
        }
    }
}
