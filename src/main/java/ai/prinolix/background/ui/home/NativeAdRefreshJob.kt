/*
 * Keeps the home screen's native ad slot filled by polling the ad manager in a loop that lasts as
 * long as the given scope.
 */
package ai.prinolix.background.ui.home

import ai.prinolix.ads.databinding.NativeAdViewBindingBase
import android.view.View
import android.widget.ImageView
import com.mirator.photoeditorone.commons.utils.bindNativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class NativeAdRefreshJob(private val activity: HomeActivity) {

    // Shows the latest native ad on the home screen, checking again every 25 seconds
    suspend fun run(scope: CoroutineScope) {
        // Loops until the scope is cancelled; delay also throws on cancellation, which ends the
        // wait at once.
        while (scope.isActive) {
            val nativeAd = activity.googleManager.getNativeAd()

            // With no ad available, the slot keeps whatever it showed before.
            nativeAd?.let { ad ->

                val adsResult = NativeAdViewBindingBase.inflate(activity.layoutInflater).apply {
                    // Views are inflated and changed here, so the scope passed in must run on the
                    // main thread.
                    nativeAdView.apply {
                        bindNativeAd(ad)
                        mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                }

                activity.getBinding().bgAdHolder.visibility = View.VISIBLE
                activity.getBinding().nativeAdHolder.apply {
                    // Old views are removed first, so the holder only ever carries the newest ad.
                    removeAllViews()
                    addView(adsResult.root)
                }
            }
            delay(25 * 1000)
        }
    }
}
