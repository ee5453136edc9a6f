// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external.util;

/** An event dispatcher entry: whether it was released and its listener. */
public class d {
    public boolean c;
    public Object b;
}
