// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.facebook.appevents.aam;

/** An SDK start-up step; each call below records that it ran. */
public final class MetadataIndexer {
    public static int runs;

    private MetadataIndexer() {
    }

    public static void a() {
        runs++;
    }
}
