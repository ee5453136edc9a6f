// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.tracking.v2.proto;

/** The network type a diagnostics event reports. */
public enum NetworkType {
    NETWORK_TYPE_UNKNOWN,
    NETWORK_TYPE_CELLULAR,
    NETWORK_TYPE_WIFI
}
