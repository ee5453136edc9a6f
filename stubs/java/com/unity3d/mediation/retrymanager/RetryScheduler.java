// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the type of the SDK's request retry manager.
package com.unity3d.mediation.retrymanager;

public interface RetryScheduler {
}
