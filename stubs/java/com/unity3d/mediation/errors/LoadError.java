// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.errors;

/** Why an ad unit could not load. */
public enum LoadError {
    UNKNOWN,
    SDK_NOT_INITIALIZED,
    NETWORK_ERROR,
    NO_FILL
}
