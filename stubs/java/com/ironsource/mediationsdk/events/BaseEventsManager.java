// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the event reporter; this stand-in sends nothing and keeps the reported events in memory.
package com.ironsource.mediationsdk.events;

import com.ironsource.environment.events.EventData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEventsManager {
    private final List<EventData> reported = new ArrayList<>();

    public synchronized void report(EventData event) {
        reported.add(event);
    }

}
