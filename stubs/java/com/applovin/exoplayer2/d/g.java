// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.exoplayer2.d;

/** Drm session events. */
public class g {
    /** Drm session event dispatcher. */
    public static class a {
        public static void a(a dispatcher, g listener, Exception error) {
        }
    }
}
