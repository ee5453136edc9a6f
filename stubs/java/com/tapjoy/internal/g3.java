// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** The SDK clock under its shrunk name. */
public final class g3 {
    private g3() {
    }

    public static long a() {
        return System.currentTimeMillis();
    }
}
