/*
 * Runnable that delivers one interstitial event, chosen by an int code, to the show tracker's
 * listener or to the impression publisher. This allows the event to be posted to another thread.
 */
package com.unity3d.mediation;

public final class InterstitialEventRunnable implements Runnable {

    public final int eventType;
    public final InterstitialShowTracker showTracker;

    public InterstitialEventRunnable(InterstitialShowTracker interstitialShowTracker, int eventType) {
        this.eventType = eventType;
        this.showTracker = interstitialShowTracker;
    }

    @Override
    public final void run() {
        int i = this.eventType;
        InterstitialShowTracker interstitialShowTracker = this.showTracker;
        // Code 0 means clicked, 1 showed and 2 closed. Code 3 publishes the session's impression
        // data, and any other code publishes null impression data for the same ad unit name. The
        // rewarded runnable uses a different numbering.
        switch (i) {
            case 0:
                interstitialShowTracker.showListener.onInterstitialClicked(interstitialShowTracker.interstitialAd);
                return;
            case 1:
                interstitialShowTracker.showListener.onInterstitialShowed(interstitialShowTracker.interstitialAd);
                return;
            case 2:
                interstitialShowTracker.showListener.onInterstitialClosed(interstitialShowTracker.interstitialAd);
                return;
            case 3:
                ImpressionData impressionData = interstitialShowTracker.adSession.getImpressionData();
                ImpressionEventPublisher.publish(interstitialShowTracker.adUnitName, impressionData);
                return;
            default:
                ImpressionEventPublisher.publish(interstitialShowTracker.adUnitName, (ImpressionData) null);
                return;
        }
    }
}
