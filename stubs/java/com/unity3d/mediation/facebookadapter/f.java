// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import com.facebook.ads.RewardedVideoAd;
import com.unity3d.mediation.mediationadapter.ad.IMediationAd;

/** A rewarded ad of the Audience Network adapter: the network's ad, its bid markup and placement. */
public final class f implements IMediationAd {
    public final RewardedVideoAd ad;
    public final Context context;
    public final String adm;
    public final String placementId;

    public f(RewardedVideoAd ad, Context context, String adm, String placementId) {
        this.ad = ad;
        this.context = context;
        this.adm = adm;
        this.placementId = placementId;
    }
}
