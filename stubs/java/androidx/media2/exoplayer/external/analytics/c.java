// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.media2.exoplayer.external.analytics;

import java.util.ArrayList;
import java.util.List;

/** The analytics collector: its listeners and its tracked periods. */
public class c {
    public final List<Object> a = new ArrayList<>();
    public final Periods c = new Periods();

    /** Records the period that is now playing. */
    public void H(a period) {
    }

    /** The tracked periods. */
    public static class Periods {
        public Object b = new ArrayList<Object>();
    }
}
