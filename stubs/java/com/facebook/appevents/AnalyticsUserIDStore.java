// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents;

/** An SDK start-up step; each call below records that it ran. */
public final class AnalyticsUserIDStore {
    public static int runs;

    private AnalyticsUserIDStore() {
    }

    public static void b() {
        runs++;
    }
}
