// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking;

/** Where tracking events go; the copies hold the diagnostics tracker under this type. */
public interface TrackingSink {
}
