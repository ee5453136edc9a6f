// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.bumptech.glide.load.engine.executor;

/** A thread factory: strict-mode flag and its failure handler. */
public class a {
    public boolean d;
    public Handler c;

    /** Told about an uncaught failure. */
    public static class Handler {
        public void o(Throwable throwable) {
        }
    }
}
