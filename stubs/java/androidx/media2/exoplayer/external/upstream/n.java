// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external.upstream;

/** A loader. */
public class n {
    public static void f(o loadable) {
    }
}
