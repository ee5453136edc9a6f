// Stand-in for Unity Mediation SDK (com.unity3d.mediation): what a mediated interstitial reports while it is shown.
package com.unity3d.mediation.mediationadapter.interstitial;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface IMediationInterstitialShowListener extends IMediationAdShowListener {
}
