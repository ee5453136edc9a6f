// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

/** Wall-clock time in milliseconds. */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
