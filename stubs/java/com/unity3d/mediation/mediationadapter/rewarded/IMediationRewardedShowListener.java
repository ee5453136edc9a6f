// Stand-in for Unity Mediation SDK (com.unity3d.mediation): what a mediated rewarded ad reports while it is shown.
package com.unity3d.mediation.mediationadapter.rewarded;

import com.unity3d.mediation.mediationadapter.ad.IMediationAdShowListener;

public interface IMediationRewardedShowListener extends IMediationAdShowListener {
}
