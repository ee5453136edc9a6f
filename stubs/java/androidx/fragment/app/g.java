// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package androidx.fragment.app;

/** Transition info of an operation. */
public class g extends f {
}
