// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.deviceinfo;

/** How the device is connected; the tracker maps it by ordinal. */
public enum DeviceConnectivityType {
    CELLULAR,
    WIFI,
    UNKNOWN
}
