// Stand-in for the mediation SDK (com.unity3d.mediation) whose adapter copies the first commit holds: only the members the copies call.
package com.unity3d.mediation.mediationadapter.ad;

/** An ad that an adapter created. */
public interface IMediationAd {
}
