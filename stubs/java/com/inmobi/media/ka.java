// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.inmobi.media;

/** An SDK start-up step; each call below records that it ran. */
public final class ka {
    public static int runs;

    private ka() {
    }

    public static void c() {
        runs++;
    }
}
