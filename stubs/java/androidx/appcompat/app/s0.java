// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.appcompat.app;

/** A media source event listener. */
public class s0 {
}
