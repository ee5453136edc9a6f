// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.utils;

/** A serial executor. */
public class i {
    /** Runs the next task. */
    public void b() {
    }
}
