// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.applovin.impl.sdk.utils;

/** An SDK start-up step; each call below records that it ran. */
public final class u {
    public static int runs;

    private u() {
    }

    public static void LG() {
        runs++;
    }
}
