// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the ShowEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class ShowEvents {
    protected final AdUnitEventTracker tracker;

    public ShowEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
