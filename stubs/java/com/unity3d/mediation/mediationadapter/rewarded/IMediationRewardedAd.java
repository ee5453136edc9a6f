// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

/** A rewarded ad that an adapter created. */
public interface IMediationRewardedAd extends IMediationAd {
}
