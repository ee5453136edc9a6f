// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation;

/** A user's answer under a privacy law. */
public enum ConsentStatus {
    NOT_DETERMINED,
    GIVEN,
    DENIED
}
