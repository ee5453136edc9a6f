// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package kotlin.coroutines;

/** A continuation. */
public interface f {
    void resumeWith(Object result);
}
