// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): the view of a native ad; the shrunk b(ad, view) reports a click on one of its views, c(view)
// clears the view's ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAd ad;

    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void b(MaxNativeAd ad, View view) {
        ad.lastClicked = view;
    }

    public static void c(MaxNativeAdView view) {
        view.ad = null;
    }
}
