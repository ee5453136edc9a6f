// Stand-in for Unity Mediation SDK (com.unity3d.mediation): why the SDK could not initialize.
package com.unity3d.mediation.errors;

public enum SdkInitializationError {
    UNKNOWN,
    NETWORK_ERROR,
    CONFIG_ERROR
}
