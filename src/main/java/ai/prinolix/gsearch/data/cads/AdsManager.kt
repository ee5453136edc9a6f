/*
 * Fills a native ad layout binding with a loaded native ad and tells the caller whether an ad is
 * showing. Creating an AdsManager runs GoogleAds.init, so the SDK setup happens before any load.
 * loadNativeAdmob builds a GoogleNativeAd through GoogleAds.createNativeAd, attaching a close
 * listener and an availability callback, then calls showCached with the stored context and
 * lifecycle. When an ad becomes available, populateUnifiedNativeAdView binds its assets into the
 * views and the callback receives true; closing the ad sends false.
 */
package ai.prinolix.gsearch.data.cads

import ai.prinolix.gsearch.databinding.GsearchNativeAdmobPreviousBinding
import ai.prinolix.gsearch.utils.gone
import ai.prinolix.gsearch.utils.invisible
import ai.prinolix.gsearch.utils.visible

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd

class AdsManager(
    private val context: Context,
    private val lifecycle: Lifecycle
) {

    init {
        GoogleAds.init(context)
    }

    private fun populateUnifiedNativeAdView(
        binding: GsearchNativeAdmobPreviousBinding,
        nativeAd: NativeAd
    ) {
        val adView = binding.nativeAdView

        adView.mediaView = binding.mvAdMedia
        // Reads mediaView back from adView, so it only works because the line above assigned it
        // first.
        adView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        adView.headlineView = binding.tvAdHeadline
        adView.callToActionView = binding.bCallToAction
        adView.iconView = binding.ivAdIcon

        // Set the headline text.
        (adView.headlineView as TextView).text = nativeAd.headline

        // Set the call to action text.
        val callToAction = nativeAd.callToAction
        if (callToAction == null) {
            // A missing call to action uses invisible here, while a missing icon below uses gone.
            invisible(binding.bCallToAction)
        } else {
            visible(binding.bCallToAction)
            binding.bCallToAction.text = callToAction
        }

        // Set the icon image.
        val icon = nativeAd.icon
        if (icon == null) {
            gone(binding.ivAdIcon)
        } else {
            // The drawable is set before the icon is made visible.
            binding.ivAdIcon.setImageDrawable(icon.drawable)
            visible(binding.ivAdIcon)
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating
        // your native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * adLoaded receives true after the view has been populated, and false from onAdClosed.
     */
    fun loadNativeAdmob(
        binding: GsearchNativeAdmobPreviousBinding,
        adLoaded: (Boolean) -> Unit
    ) {
        // The block runs with the new ad as its receiver, so both listeners are set before
        // showCached is called on the returned ad.
        GoogleAds.createNativeAd {
            setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    adLoaded.invoke(false)
                }
            })
            setOnAdAvailable { nativeAd ->
                populateUnifiedNativeAdView(binding, nativeAd)
                adLoaded.invoke(true)
            }
        }.showCached(context, lifecycle)
    }
}
