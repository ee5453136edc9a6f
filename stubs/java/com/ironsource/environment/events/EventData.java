// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): one reported event: its id, time and JSON payload.
package com.ironsource.environment.events;

import org.json.JSONObject;

public class EventData {
    private final int eventId;
    private final long timeStamp;
    private final JSONObject additionalData;

    public EventData(int eventId, long timeStamp, JSONObject additionalData) {
        this.eventId = eventId;
        this.timeStamp = timeStamp;
        this.additionalData = additionalData;
    }

}
