// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation;

/** The privacy laws that an adapter is told about. */
public enum DataPrivacyLaw {
    GDPR,
    CCPA,
    PIPLA,
    PIPLD
}
