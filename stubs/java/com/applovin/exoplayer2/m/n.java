// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.exoplayer2.m;

/** Video renderer events. */
public class n {
    /** Video renderer event dispatcher. */
    public static class a {
        public static void i(a dispatcher, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h evaluation) {
        }

        public static void j(a dispatcher, o size) {
        }

        public static void d(a dispatcher, Exception error) {
        }

        public static void b(a dispatcher, String name) {
        }
    }
}
