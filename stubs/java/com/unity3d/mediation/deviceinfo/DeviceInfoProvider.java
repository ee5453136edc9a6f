// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation.deviceinfo;

/** A source of device details; the copies read them from DeviceInfoProviderImpl. */
public interface DeviceInfoProvider {
}
