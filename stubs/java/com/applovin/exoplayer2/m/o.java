// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.exoplayer2.m;

/** Video size; the first commit's copies also restore one from a Bundle. */
public class o implements com.applovin.exoplayer2.g_2 {
    public static o a(android.os.Bundle bundle) {
        return new o();
    }
}
