// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.fragment.app;

/** A special-effects operation of a fragment container. */
public class v1 {
}
