// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the InitEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class InitEvents {
    protected final AdUnitEventTracker tracker;

    public InitEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
