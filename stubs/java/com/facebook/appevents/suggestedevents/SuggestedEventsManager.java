// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents.suggestedevents;

/** An SDK start-up step; each call below records that it ran. */
public final class SuggestedEventsManager {
    public static int runs;

    private SuggestedEventsManager() {
    }

    public static void a() {
        runs++;
    }
}
