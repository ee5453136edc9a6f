// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): an app open ad. load never fills: the callback's
// onAdFailedToLoad gets "No fill" (code 3) on the main looper, unless a test queued an ad with MobileAds.fillNextLoad.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || request == null || loadCallback == null) {
            throw new NullPointerException("context, adUnitId, request and loadCallback must not be null");
        }
        // Unlike the real SDK: no main-thread check, no request; only a test-queued ad fills.
        AppOpenAd fill = MobileAds.takeTestFill(AppOpenAd.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) loadCallback.onAdLoaded(fill);
            else loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract com.google.android.gms.ads.FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback callback);

    public abstract void show(android.app.Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
