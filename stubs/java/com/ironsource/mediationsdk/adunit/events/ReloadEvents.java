// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the ReloadEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class ReloadEvents {
    protected final AdUnitEventTracker tracker;

    public ReloadEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
