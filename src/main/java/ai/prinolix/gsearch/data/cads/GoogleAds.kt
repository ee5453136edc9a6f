/*
 * Sets up Google Mobile Ads for the app and builds native ad objects. init does nothing unless
 * Config.settings.showAds is true. Otherwise it initializes MobileAds, applies the test device IDs
 * and preloads native ads. createNativeAd applies a caller's configuration block to a new
 * GoogleNativeAd.
 */
package ai.prinolix.gsearch.data.cads

import ai.prinolix.gsearch.Config
import ai.prinolix.unsplash.data.ads.native_.GoogleNativeAd

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

object GoogleAds {

    /**
     * IDs passed to setTestDeviceIds in init.
     */
    private val testDeviceIds = mutableListOf(
        "d0484835-6c04-48af-811f-73eabf131a98",
        "26C0DC88CB07A14B9FDE36489A05FBF1",
        "34EBCB348E078D321F577C289ABDDBB1",
        "AE3C00EB22DCD5ECFB342CAAA3611DCE",
        "C1C881B40CEE71D281B5E341A6A078CF",
        "C9F9BDE350A2D48C28D371B8D6FA2AEE",
        "C964EA1FE5BE443240F9B814EA8C6AED"
    )


    fun createNativeAd(config: GoogleNativeAd.() -> Unit): GoogleNativeAd {
        val ad = GoogleNativeAd()
        config.invoke(ad)
        return ad
    }

    fun init(context: Context) {
        if (!Config.settings.showAds) return

        MobileAds.initialize(context)
        MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build())
        GoogleNativeAd.preload(context)
    }
}
