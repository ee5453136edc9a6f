// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.work.impl.background.greedy;

import androidx.work.impl.model.i;

/** The greedy scheduler: its tag and its work launcher. */
public class a {
    public static String d = "GreedyScheduler";
    public Launcher a;

    /** Starts work. */
    public static class Launcher {
        public void c(i spec) {
        }
    }
}
