// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

/** The process-wide tracking manager. */
public final class TrackingManager {
    public static final TrackingManager instance = new TrackingManager();
    public TrackingComponents components;
}
