// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.fragment.app;

/** Special-effect info of an operation. */
public class f {
    /** Marks the special effect as complete. */
    public void a() {
    }
}
