// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package kotlinx.coroutines;

/** A cancellable continuation. */
public abstract class g implements kotlin.coroutines.f {
    /** Cancels with the cause. */
    public abstract boolean l(Throwable cause);
}
