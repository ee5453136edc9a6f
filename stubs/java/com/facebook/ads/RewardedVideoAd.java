// Stand-in for Meta Audience Network (com.facebook.ads): a rewarded video ad, which never fills here.
package com.facebook.ads;

import android.content.Context;

public final class RewardedVideoAd {
    private final Context context;
    private final String placementId;

    public RewardedVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isAdLoaded() {
        return false;
    }
}
