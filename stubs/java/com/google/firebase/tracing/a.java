// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.tracing;

/** The SDK's log switch under its shrunk name: e_3 whether info logs are written. */
public final class a {
    public static boolean e_3;

    private a() {
    }
}
