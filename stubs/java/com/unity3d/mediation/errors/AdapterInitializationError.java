// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.errors;

/** Why an adapter could not start. */
public enum AdapterInitializationError {
    ADAPTER_NOT_FOUND
}
