// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

/** An interstitial ad that an adapter created. */
public interface IMediationInterstitialAd extends IMediationAd {
}
