// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the kind of network the device uses.
package com.unity3d.mediation.deviceinfo;

public enum NetworkType {
    WIFI,
    CELLULAR,
    OTHER
}
