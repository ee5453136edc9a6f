// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.inmobi.media;

/** An SDK start-up step; each call below records that it ran. */
public final class cc {
    public static int runs;

    private cc() {
    }

    public static void g() {
        runs++;
    }
}
