// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

/** The tracked device's advertising settings. */
public class DeviceInfo {
    public String advertisingId;
    public boolean limitAdTracking;
}
