/*
 * Runnable that delivers one rewarded-ad event, chosen by an int code, to the impression publisher
 * or to the show listener.
 */
package com.unity3d.mediation;

public final class RewardedEventRunnable implements Runnable {

    public final int eventType;
    public final MediationRewardedShowCallback showCallback;

    public RewardedEventRunnable(MediationRewardedShowCallback mediationRewardedShowCallback, int eventType) {
        this.eventType = eventType;
        this.showCallback = mediationRewardedShowCallback;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        MediationRewardedShowCallback mediationRewardedShowCallback = this.showCallback;
        // Code 0 publishes the session's impression data and 1 publishes null impression data.
        // Code 2 means clicked and 3 showed, and any other code means closed. This numbering
        // differs from InterstitialEventRunnable, so codes cannot be shared between the two.
        switch (i) {
            case 0:
                ImpressionData impressionData = mediationRewardedShowCallback.impressionInfo.getImpressionData();
                ImpressionEventPublisher.publish(mediationRewardedShowCallback.adUnitId, impressionData);
                return;
            case 1:
                ImpressionEventPublisher.publish(mediationRewardedShowCallback.adUnitId, (ImpressionData) null);
                return;
            case 2:
                mediationRewardedShowCallback.showListener.onRewardedClicked(mediationRewardedShowCallback.rewardedAd);
                return;
            case 3:
                mediationRewardedShowCallback.showListener.onRewardedShowed(mediationRewardedShowCallback.rewardedAd);
                return;
            default:
                mediationRewardedShowCallback.showListener.onRewardedClosed(mediationRewardedShowCallback.rewardedAd);
                return;
        }
    }
}
