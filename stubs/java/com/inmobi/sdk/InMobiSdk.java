// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.inmobi.sdk;

/** An SDK start-up step; each call below records that it ran. */
public final class InMobiSdk {
    public static int runs;

    private InMobiSdk() {
    }

    public static void b() {
        runs++;
    }
}
