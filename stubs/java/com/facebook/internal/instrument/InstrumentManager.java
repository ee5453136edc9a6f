// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook.internal.instrument;

/** Crash and error instrumentation; a, b and c record whether their feature is on. */
public final class InstrumentManager {
    private static final boolean[] enabled = new boolean[3];

    private InstrumentManager() {
    }

    public static void a(boolean on) {
        enabled[0] = on;
    }

    public static void b(boolean on) {
        enabled[1] = on;
    }

    public static void c(boolean on) {
        enabled[2] = on;
    }
}
