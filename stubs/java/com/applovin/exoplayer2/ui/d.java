// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.exoplayer2.ui;

/** A shrunk player view task; a(task) runs its pending action. */
public class d {
    public Runnable pending;
    public int runs;

    public static void a(d target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
