// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.exoplayer2.a;

/** A shrunk player task; o(task) runs its pending action. */
public class a {
    public Runnable pending;
    public int runs;

    public static void o(a target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
