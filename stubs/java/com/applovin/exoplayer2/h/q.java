// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.exoplayer2.h;

/** Media source events. */
public class q {
    /** Media source event dispatcher. */
    public static class a {
        public static void c(a dispatcher, q listener, m info) {
        }
    }
}
