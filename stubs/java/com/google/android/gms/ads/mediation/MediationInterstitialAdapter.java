// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the adapter type a mediation interstitial listener reports about.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
