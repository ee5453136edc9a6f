// Stand-in for Unity Mediation SDK (com.unity3d.mediation): the type of the SDK's device information.
package com.unity3d.mediation.deviceinfo;

public interface DeviceInfo2 {
}
