/*
 * Fills a native ad layout from a NativeAd by wiring its media, headline, call-to-action and icon
 * views by id and registering the ad; a null ad hides the layout.
 */
package com.mirator.photoeditorone.commons.utils

import ai.prinolix.background.R
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

fun NativeAdView.bindNativeAd(ad: NativeAd?) {
    ad?.let {
        visibility = View.VISIBLE

        mediaView = findViewById(R.id.mediaView)
        headlineView = findViewById(R.id.tvTitle)

        callToActionView = findViewById(R.id.btnCallToAction)

        val adIcon: ImageView? = findViewById(R.id.ad_icon)
        if (ad.icon != null) {
            adIcon?.setImageDrawable(ad.icon?.drawable)
        }

        mediaView?.apply {
            imageScaleType = ImageView.ScaleType.CENTER_CROP
        }

        (headlineView as? TextView)?.text = ad.headline

        (callToActionView as? Button)?.apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
            text = ad.callToAction
        }

        // Called after the asset views are assigned, so the SDK registers them with this ad.
        setNativeAd(ad)
    } ?: let {
        visibility = View.GONE
    }
}
