// Stand-in for Unity Mediation SDK (com.unity3d.mediation): when a retried request reports to its callback.
package com.unity3d.mediation.retrymanager;

public enum CallbackFiringBehavior {
    PER_ATTEMPT,
    ON_COMPLETION
}
