package ai.prinolix.ads

import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Reads one of the ad holders of [AdManager], or initializes it.
 * @param owner The [AdManager] instance.
 * @param kind 0 = app open ad, 1 = interstitial ad, 2 = native ad, anything else initializes [owner].
 */
internal class AdHolderAccessor(
    private val owner: AdManager,
    private val kind: Int
) : () -> Any? {
    /**
     * The cast on each branch fails with ClassCastException if a holder returns another type;
     * callers going through runSafely get null instead.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> owner.appOpenAdHolder?.h() as AppOpenAd?
            1 -> owner.interstitialAdHolder?.h() as InterstitialAd?
            2 -> owner.nativeAdHolder?.h() as NativeAd?
            else -> {
                // Any kind other than 0, 1 or 2 runs initialization and returns its result rather
                // than an ad.
                AdManager.initialize(owner)
            }
        }
    }
}
