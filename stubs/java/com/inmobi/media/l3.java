// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.inmobi.media;

/** An SDK start-up step; each call below records that it ran. */
public final class l3 {
    public static int runs;

    private l3() {
    }

    public static void s() {
        runs++;
    }

    public static void u() {
        runs++;
    }

    public static void w() {
        runs++;
    }

    public static void y() {
        runs++;
    }
}
