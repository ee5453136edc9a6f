// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.player;

/** A player session: its player wrapper. */
public class q {
    public w a;
}
