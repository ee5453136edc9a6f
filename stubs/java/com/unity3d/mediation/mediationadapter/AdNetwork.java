// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the ad networks that mediation adapters serve.
package com.unity3d.mediation.mediationadapter;

public enum AdNetwork {
    UNKNOWN,
    UNITY,
    ADMOB,
    FACEBOOK;

    /** This network under the instantiation service's name enum (unmapped networks give its unknown name). */
    public com.unity3d.mediation.instantiationservice.v1.proto.Enums.AdNetworkName asInitializationAdNetworkEnum() {
        return com.unity3d.mediation.instantiationservice.v1.proto.Enums.AdNetworkName.UNKNOWN_AD_NETWORK_NAME;
    }
}
