// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the pair of event ids, one per source type, that the copied tracker stores.
package com.ironsource.mediationsdk.adunit.events;

/**
 * One id for mediation events and one for provider events; -1 means "not reported".
 */
public final class EventCode {
    private final int mediationId;
    private final int providerId;

    public EventCode(int mediationId, int providerId) {
        this.mediationId = mediationId;
        this.providerId = providerId;
    }

    public int getId(AdUnitEventTracker.SourceType sourceType) {
        return sourceType == AdUnitEventTracker.SourceType.MEDIATION ? mediationId : providerId;
    }
}
