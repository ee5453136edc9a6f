// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the TroubleshootEvents helper the copied tracker creates; it keeps the tracker it reports through.
package com.ironsource.mediationsdk.adunit.events;

public class TroubleshootEvents {
    protected final AdUnitEventTracker tracker;

    public TroubleshootEvents(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }
}
