// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents.iap;

/** An SDK start-up step; each call below records that it ran. */
public final class InAppPurchaseAutoLogger {
    public static int runs;

    private InAppPurchaseAutoLogger() {
    }

    public static void a() {
        runs++;
    }

    public static void b() {
        runs++;
    }
}
