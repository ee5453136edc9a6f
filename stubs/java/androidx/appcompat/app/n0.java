// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package androidx.appcompat.app;

/** A serial executor: its schedule-next step. */
public class n0 {
    /** Runs the next queued task, if any. */
    public void b() {
    }
}
