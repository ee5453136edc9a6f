// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core.utilities;

/** The SDK's assertions under their shrunk name. */
public final class k {
    private k() {
    }

    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
