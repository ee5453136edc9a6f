// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook.appevents.internal;

/** Activity lifecycle tracking; d records whether its feature is on. */
public final class ActivityLifecycleTracker {
    private static boolean codelessEnabled;

    private ActivityLifecycleTracker() {
    }

    /** Called by SdkInitTask: a start-up step that turns tracking on. */
    public static void c() {
        codelessEnabled = true;
    }

    public static void d(boolean on) {
        codelessEnabled = on;
    }
}
