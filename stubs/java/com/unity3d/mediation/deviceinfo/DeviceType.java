// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the kind of device the SDK runs on.
package com.unity3d.mediation.deviceinfo;

public enum DeviceType {
    PHONE,
    TABLET,
    TV,
    OTHER
}
