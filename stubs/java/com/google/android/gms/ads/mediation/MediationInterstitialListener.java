// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): events a mediation interstitial adapter reports back.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);
}
