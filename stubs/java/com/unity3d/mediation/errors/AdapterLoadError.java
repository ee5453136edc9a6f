// Stand-in for Unity Mediation SDK (com.unity3d.mediation): why an adapter could not load an ad.
package com.unity3d.mediation.errors;

public enum AdapterLoadError {
    NO_FILL,
    ADAPTER_AD_NETWORK_ERROR,
    ADAPTER_NOT_FOUND,
    WATERFALL_LOAD_TIMEOUT
}
