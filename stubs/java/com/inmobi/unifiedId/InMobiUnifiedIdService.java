// Stand-in for shrunk SDK internals that SdkInitTask calls: only those members.
package com.inmobi.unifiedId;

/** An SDK start-up step; each call below records that it ran. */
public final class InMobiUnifiedIdService {
    public static int runs;

    private InMobiUnifiedIdService() {
    }

    public static void a() {
        runs++;
    }
}
