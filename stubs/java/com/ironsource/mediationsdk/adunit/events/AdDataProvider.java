// Stand-in for ironSource Mediation SDK (com.ironsource.sdk:mediationsdk): the source of per-event data that the copied tracker adds to each event.
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;

public interface AdDataProvider {
    HashMap<String, Object> getData(AdEvent event);
}
