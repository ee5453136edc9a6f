// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the process-wide reporter for one ad unit family.
package com.ironsource.mediationsdk.events;

public final class InterstitialEventsManager extends BaseEventsManager {
    private static final InterstitialEventsManager INSTANCE = new InterstitialEventsManager();

    private InterstitialEventsManager() {
    }

    public static InterstitialEventsManager getInstance() {
        return INSTANCE;
    }
}
