// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents.ml;

/** An SDK start-up step; each call below records that it ran. */
public final class ModelManager {
    public static int runs;

    private ModelManager() {
    }

    public static void a() {
        runs++;
    }

    public static void b() {
        runs++;
    }

    public static void c() {
        runs++;
    }
}
