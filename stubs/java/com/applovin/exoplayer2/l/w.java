// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.exoplayer2.l;

/** The player's handler wrapper. */
public class w {
    /** A task run on the player's handler. */
    public static class b {
    }

    public static void a(w target, b task) {
    }
}
