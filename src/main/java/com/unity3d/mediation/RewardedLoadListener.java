/*
 * Bridges a rewarded adapter's load callbacks to a LineItemLoader. Success stores the rewarded ad
 * on the loader and releases its latch. Failure is handed to the loader's own onFailed.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.AdapterLoadError;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedLoadListener;
import com.unity3d.mediation.waterfallservice.LineItemLoader;

public final class RewardedLoadListener implements IMediationRewardedLoadListener {

    public final LineItemLoader lineItemLoader;
    public final IMediationRewardedAd rewardedAd;

    public RewardedLoadListener(LineItemLoader lineItemLoader, IMediationRewardedAd iMediationRewardedAd) {
        this.lineItemLoader = lineItemLoader;
        this.rewardedAd = iMediationRewardedAd;
    }

    @Override
    public final void onLoaded() {
        LineItemLoader lineItemLoader = this.lineItemLoader;
        lineItemLoader.loaded = true;
        lineItemLoader.ad = this.rewardedAd;
        // Released last, so a thread waiting on loadLatch finds loaded and ad already set once it
        // wakes.
        lineItemLoader.loadLatch.countDown();
    }

    @Override
    public final void onFailed(AdapterLoadError error, String errorDescription) {
        this.lineItemLoader.onFailed(error, errorDescription);
    }
}
