// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the LoadEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class LoadEvents {
    protected final AdUnitEventTracker tracker;

    public LoadEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
