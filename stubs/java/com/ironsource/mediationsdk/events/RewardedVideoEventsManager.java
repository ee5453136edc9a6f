// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the process-wide reporter for one ad unit family.
package com.ironsource.mediationsdk.events;

public final class RewardedVideoEventsManager extends BaseEventsManager {
    private static final RewardedVideoEventsManager INSTANCE = new RewardedVideoEventsManager();

    private RewardedVideoEventsManager() {
    }

    public static RewardedVideoEventsManager getInstance() {
        return INSTANCE;
    }
}
