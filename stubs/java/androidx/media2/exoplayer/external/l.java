// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external;

import java.util.concurrent.CopyOnWriteArrayList;

/** The player: its listener notification. */
public class l {
    public static void k(CopyOnWriteArrayList listeners, b event) {
    }
}
