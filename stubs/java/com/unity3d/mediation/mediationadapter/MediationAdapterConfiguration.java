// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.ConsentStatus;
import com.unity3d.mediation.DataPrivacyLaw;

import java.util.HashMap;
import java.util.Map;

/** What an adapter is given to create an ad: its parameters and the consent under each law. */
public class MediationAdapterConfiguration {
    private final Map<String, String> adapterParameters = new HashMap<>();
    private final Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters = new HashMap<>();

    public MediationAdapterConfiguration(Map<String, String> adapterParameters, Map<DataPrivacyLaw, ConsentStatus> privacyLawParameters) {
        this.adapterParameters.putAll(adapterParameters);
        this.privacyLawParameters.putAll(privacyLawParameters);
    }

    public String getAdapterParameter(String key) {
        return adapterParameters.get(key);
    }

    public Map<DataPrivacyLaw, ConsentStatus> getPrivacyLawParameters() {
        return privacyLawParameters;
    }
}
