// Stand-in for Unity Mediation SDK (com.unity3d.mediation): why an ad could not be shown.
package com.unity3d.mediation.errors;

public enum ShowError {
    AD_NOT_LOADED,
    AD_NETWORK_ERROR
}
