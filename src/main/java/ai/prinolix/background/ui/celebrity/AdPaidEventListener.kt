package ai.prinolix.background.ui.celebrity

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.singular.sdk.Singular
import com.singular.sdk.SingularAdData

/**
 * Reports the revenue of a paid ad impression to Singular, as the web-search screen does for its
 * interstitial; kind 1 is an interstitial ad.
 */
class AdPaidEventListener(private val ad: Any, private val kind: Int) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // valueMicros is in millionths of the currency, so 1,250,000 micros reports 1.25.
        val adData = SingularAdData("AdMob", adValue.currencyCode, adValue.valueMicros / 1E6)
        when (kind) {
            1 -> {
                // Only an interstitial adds its ad unit and network name. Other kinds report the
                // revenue alone.
                val interstitial = ad as InterstitialAd
                adData.withAdUnitId(interstitial.adUnitId)
                adData.withNetworkName(interstitial.responseInfo.mediationAdapterClassName)
            }
        }
        Singular.adRevenue(adData)
    }
}
