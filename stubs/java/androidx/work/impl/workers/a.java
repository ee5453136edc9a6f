// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.workers;

/** The constraint-tracking worker's shrunk state: its lock, whether constraints are unmet, and its result future. */
public class a {
    public final Object b = new Object();
    public volatile boolean c;
    public final Result d = new Result();

    /** The worker's result future. */
    public static class Result {
        public void i(Object result) {
        }

        public void k(Object future) {
        }
    }
}
