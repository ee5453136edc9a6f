// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package androidx.appcompat.widget;

/** The overflow popup: its anchor and its show calls. */
public class g {
    public Object f;

    /** Tries to show the popup; false when it can't yet. */
    public boolean b() {
        return false;
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
    }
}
