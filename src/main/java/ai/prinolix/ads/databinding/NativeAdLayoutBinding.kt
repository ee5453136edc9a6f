/*
 * Data-binding class for the native ad layout that fills a NativeAdView from a bound NativeAd, or
 * hides it when no ad is set. Views are found once through sViewsWithIds, which maps view ids to
 * indices in a bindings array. The typed views from that array are then passed to the base
 * binding. setVariable stores the ad and sets dirty bit 1, and invalidateAll sets bit 2. Each of
 * these requests a rebind, which executeBindings then runs. mDirtyFlags is read and written only
 * under synchronized(this).
 */
package ai.prinolix.ads.databinding

import ai.prinolix.background.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView

/**
 * Indices match sViewsWithIds: 2 icon, 3 title, 5 subtitle, 6 media, 7 button; index 4 is mapped
 * but not passed on, and 0 and 1 are the root CardView and the NativeAdView.
 */
class NativeAdLayoutBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : NativeAdLayoutBaseBinding(
    null,
    view,
    bindings[2] as ShapeableImageView,
    bindings[7] as MaterialButton,
    bindings[6] as MediaView,
    bindings[1] as NativeAdView,
    bindings[5] as TextView,
    bindings[3] as TextView,
) {
    /**
     * -1 sets every bit; invalidateAll in init then replaces it with 2.
     */
    private var mDirtyFlags: Long = -1L

    init {
        (bindings[0] as CardView).setTag(null)
        this.nativeAdLayout.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    constructor(view: View) : this(view, _bindViews(view))

    override fun executeBindings() {
        var dirtyFlags: Long
        val nativeAd: NativeAd?
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setVariable made during
            // binding leaves a new pending pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        nativeAd = this.nativeAd as NativeAd?
        if ((dirtyFlags and 0x3L) != 0L)
            nativeAd?.let {
                nativeAdLayout.visibility = View.VISIBLE
                nativeAdLayout.let {
                    // The asset views are registered on the NativeAdView before setNativeAd is
                    // called below.
                    it.mediaView = it.findViewById(R.id.mediaView)
                    it.headlineView = it.findViewById(R.id.tvTitle)
                    it.callToActionView = it.findViewById(R.id.btnCallToAction)

                    val adIcon = it.findViewById<ImageView>(R.id.ad_icon)

                    nativeAd?.let { ad ->
                        if (ad.icon != null && adIcon != null) {
                            adIcon.setImageDrawable(ad.icon?.drawable)
                        }
                        it.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                        if (it.headlineView is TextView) {
                            (it.headlineView as TextView).text = ad.headline
                        }

                        // This method tells the Google Mobile Ads SDK that you have finished populating
                        // your native ad view with this native ad.
                        it.setNativeAd(ad)

                    }
                }
            } ?: kotlin.run {
                // A null ad hides the whole layout with GONE rather than leaving an empty card.
                nativeAdLayout.visibility = View.GONE
            }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping bit 1, since bit 2 alone already passes the mask
            // check.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Variable id 1 holds the native ad
        if (1 == variableId) {
            nativeAd = variable as NativeAd?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(1)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // The layout observes no fields, so a change never marks it dirty.
        return false
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): NativeAdLayoutBinding =
            NativeAdLayoutBaseBinding.inflateLayout(inflater, R.layout.native_ad_layout)

        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.ad_icon, 2)
            put(R.id.tvTitle, 3)
            put(R.id.tvAdText, 4)
            put(R.id.tvSubTitle, 5)
            put(R.id.mediaView, 6)
            put(R.id.btnCallToAction, 7)
        }

        private fun _bindViews(view: View): Array<Any?> {
            // 8 is the bindings array size, giving indices 0 to 7.
            return NativeAdLayoutBaseBinding.mapViews(view, 8, sViewsWithIds)
        }
    }
}
