/*
 * Bridges an interstitial adapter's load callbacks to a LineItemLoader. Success stores this
 * listener's ad on the loader and releases its latch. Failure is handed to the loader's own
 * onFailed.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialLoadListener;
import com.unity3d.mediation.waterfallservice.LineItemLoader;

public final class AdLoadListener implements IMediationInterstitialLoadListener {

    public final LineItemLoader lineItemLoader;
    public final IMediationInterstitialAd interstitialAd;

    public AdLoadListener(LineItemLoader lineItemLoader, IMediationInterstitialAd iMediationInterstitialAd) {
        this.lineItemLoader = lineItemLoader;
        this.interstitialAd = iMediationInterstitialAd;
    }

    @Override
    public final void onLoaded() {
        LineItemLoader lineItemLoader = this.lineItemLoader;
        lineItemLoader.loaded = true;
        lineItemLoader.ad = this.interstitialAd;
        // The count-down comes last, so a thread waiting on loadLatch sees loaded and ad already
        // set. CountDownLatch orders the writes before the release; moving this earlier could wake
        // the waiter before the ad is stored.
        lineItemLoader.loadLatch.countDown();
    }

    @Override
    public final void onFailed(AdapterLoadError error, String errorMessage) {
        this.lineItemLoader.onFailed(error, errorMessage);
    }
}
