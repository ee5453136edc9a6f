// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.fragment.app;

/** Animation info of an operation. */
public class e extends f {
}
