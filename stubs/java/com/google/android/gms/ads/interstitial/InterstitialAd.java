// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an interstitial ad. load never fills: the callback's
// onAdFailedToLoad gets "No fill" (code 3) on the main looper, unless a test queued an ad with MobileAds.fillNextLoad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || request == null || loadCallback == null) {
            throw new NullPointerException("context, adUnitId, request and loadCallback must not be null");
        }
        // Unlike the real SDK: no main-thread check, no request; only a test-queued ad fills.
        InterstitialAd fill = MobileAds.takeTestFill(InterstitialAd.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) loadCallback.onAdLoaded(fill);
            else loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);
}
