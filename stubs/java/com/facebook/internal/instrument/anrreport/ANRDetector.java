// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.internal.instrument.anrreport;

/** An SDK start-up step; each call below records that it ran. */
public final class ANRDetector {
    public static int runs;

    private ANRDetector() {
    }

    public static void a() {
        runs++;
    }
}
