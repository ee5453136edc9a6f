// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): base of the AdMob mediation adapter; only its type is used.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

public abstract class AbstractAdViewAdapter implements MediationInterstitialAdapter {
}
