package ai.prinolix.ads

import com.google.android.gms.ads.nativead.NativeAdView

/**
 * What [AdManager.nativeAds] emits: a native ad still loading, or the ad in its view.
 */
sealed class NativeAdState {
    /**
     * A single shared Loading value.
     */
    object Loading : NativeAdState()

    /**
     * Two Data states are equal when they hold the same view.
     */
    data class Data(val nativeAdView: NativeAdView) : NativeAdState()
}
