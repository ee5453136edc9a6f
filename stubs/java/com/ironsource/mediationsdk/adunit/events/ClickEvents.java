// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the ClickEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class ClickEvents {
    protected final AdUnitEventTracker tracker;

    public ClickEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
