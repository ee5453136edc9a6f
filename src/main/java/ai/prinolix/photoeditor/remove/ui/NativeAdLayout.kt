package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.mirator.photoeditorone.commons.utils.bindNativeAd

/**
 * The remover's native ad slot: hidden by default, shown while an ad of [layoutType] loads, and
 * holding the ad once it is inflated.
 */
class NativeAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var layoutType: Int? = null

    init {
        visibility = View.GONE
    }

    fun setLoadingState() {
        removeAllViews()
        visibility = View.VISIBLE
    }

    fun setLayoutDefault() {
        removeAllViews()
        visibility = View.GONE
    }

    /**
     * Shows the ad in place of the loading state.
     */
    fun inflateNativeAd(nativeAd: NativeAd, owner: LifecycleOwner) {
        removeAllViews()
        val adView = LayoutInflater.from(context).inflate(R.layout.gallery_bottom_native_ad, this, false) as NativeAdView
        adView.bindNativeAd(nativeAd)
        addView(adView)
        visibility = View.VISIBLE
    }
}
