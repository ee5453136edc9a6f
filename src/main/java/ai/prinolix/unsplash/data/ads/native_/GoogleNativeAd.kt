package ai.prinolix.unsplash.data.ads.native_

import ai.prinolix.gsearch.Config

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A native ad of the picker's ad unit. [preload] keeps one ad ready; [showCached] hands the ready
 * ad to [setOnAdAvailable], or loads one when none is waiting, and destroys it with the lifecycle.
 */
class GoogleNativeAd {

    private var adListener: AdListener? = null

    private var onAdAvailable: ((NativeAd) -> Unit)? = null

    fun setAdListener(listener: AdListener) {
        adListener = listener
    }

    fun setOnAdAvailable(callback: (NativeAd) -> Unit) {
        onAdAvailable = callback
    }

    fun showCached(context: Context, lifecycle: Lifecycle) {
        val cached = cachedAd
        if (cached != null) {
            // Cleared before delivery so the same ad is not handed out twice.
            cachedAd = null
            deliver(cached, lifecycle)
            // Keep the next ad ready for the following preview.
            preload(context)
            return
        }
        // With no cached ad, this instance's listener hears the load's failures and the ad goes
        // straight to this screen.
        load(context, adListener) { ad -> deliver(ad, lifecycle) }
    }

    private fun deliver(ad: NativeAd, lifecycle: Lifecycle) {
        // An ad that arrives after the screen is gone is dropped.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            ad.destroy()
            return
        }
        // The ad's destroy is tied to the lifecycle of the screen that shows it.
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ad.destroy()
        })
        onAdAvailable?.invoke(ad)
    }

    companion object {

        /**
         * Lives in the companion, so an ad preloaded from one screen serves the next screen's
         * instance.
         */
        private var cachedAd: NativeAd? = null

        /**
         * Stops a second preload from starting while one is in flight.
         */
        private var isLoading = false

        private fun adUnitId(): String =
            if (Config.settings.isDebugApp || Config.settings.nativeAdUnitId.isEmpty())
                Config.DEBUG_NATIVE_AD_UNIT_ID
            else Config.settings.nativeAdUnitId

        private fun load(context: Context, listener: AdListener?, onLoaded: (NativeAd) -> Unit) {
            AdLoader.Builder(context, adUnitId())
                .forNativeAd { ad -> onLoaded(ad) }
                .withAdListener(object : AdListener() {
                    override fun onAdClosed() {
                        listener?.onAdClosed()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        listener?.onAdFailedToLoad(adError)
                    }

                    override fun onAdClicked() {
                        listener?.onAdClicked()
                    }
                })
                .build()
                .loadAd(AdRequest.Builder().build())
        }

        /**
         * Loads one ad into the cache unless one is already there or on its way.
         */
        fun preload(context: Context) {
            if (cachedAd != null || isLoading) return
            isLoading = true
            // The cached ad outlives the screen, so the loader gets the application context rather
            // than an activity.
            val appContext = context.applicationContext ?: context
            load(appContext, object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Also cleared on failure, or no later preload could start.
                    isLoading = false
                }
            }) { ad ->
                isLoading = false
                cachedAd = ad
            }
        }
    }
}
