// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.exoplayer2.b;

/** Audio renderer events. */
public class g {
    /** Audio renderer event dispatcher. */
    public static class a {
        public static void h(a dispatcher, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h evaluation) {
        }

        public static void b(a dispatcher, String name) {
        }
    }
}
