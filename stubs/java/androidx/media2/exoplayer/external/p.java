// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external;

/** The player's internal loop. */
public class p {
    /** Delivers the message. */
    public void c(z message) throws i {
    }
}
