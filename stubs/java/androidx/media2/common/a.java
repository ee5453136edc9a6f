// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.common;

/** A session result. */
public class a {
    /** The result code; 0 is success. */
    public int d() {
        return 0;
    }
}
