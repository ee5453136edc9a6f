// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation;

/** Where an adapter is in starting up. */
public enum AdapterState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
