// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents.iap;

/** An SDK start-up step; each call below records that it ran. */
public final class InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2 {
    public static int runs;

    private InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2() {
    }

    public static void a() {
        runs++;
    }

    public static void b() {
        runs++;
    }
}
