// Stand-in for AppLovin MAX (com.applovin:applovin-sdk): a loaded native ad.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public android.view.View lastClicked;
}
