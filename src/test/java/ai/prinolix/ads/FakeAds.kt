package ai.prinolix.ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/** An interstitial that a test queues with MobileAds.fillNextLoad; it keeps what the app hands it. */
class FakeInterstitial(private val info: ResponseInfo? = null) : InterstitialAd() {
    /**
     * Keeps the app's callback so a test can fire dismissal or a failed show by hand.
     */
    var callback: FullScreenContentCallback? = null
    /**
     * Keeps the app's listener so a test can fire a paid event.
     */
    var paid: OnPaidEventListener? = null
    var shown = false
    override fun getAdUnitId() = "unit"
    /**
     * Null unless the test passes a value.
     */
    override fun getResponseInfo() = info
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(c: FullScreenContentCallback?) { callback = c }
    override fun getOnPaidEventListener() = paid
    override fun setOnPaidEventListener(l: OnPaidEventListener?) { paid = l }
    /**
     * Only records the call. No callback fires unless the test fires it.
     */
    override fun show(activity: Activity) { shown = true }
}

/** An app-open ad that a test queues with MobileAds.fillNextLoad. */
class FakeAppOpen : AppOpenAd() {
    var callback: FullScreenContentCallback? = null
    var shown = false
    /**
     * Paid listeners are dropped, so app-open revenue is never reported in these tests.
     */
    override fun getOnPaidEventListener(): OnPaidEventListener? = null
    override fun setOnPaidEventListener(l: OnPaidEventListener?) {}
    override fun getFullScreenContentCallback() = callback
    override fun setFullScreenContentCallback(c: FullScreenContentCallback?) { callback = c }
    override fun show(activity: Activity) { shown = true }
}
