// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.mediationadapter;

import java.util.HashMap;
import java.util.Map;

/** The adapters known to mediation, by ad network; none are registered here. */
public final class MediationAdaptersManager {
    private static final Map<AdNetwork, AdapterSummary> summaries = new HashMap<>();

    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();

    private MediationAdaptersManager() {
    }

    public static AdapterSummary getInfoForAdNetwork(AdNetwork adNetwork) {
        return summaries.get(adNetwork);
    }
}
