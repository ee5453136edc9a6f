// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.exoplayer2.m.a;

/** A shrunk video renderer task; a(task) runs its pending action. */
public class i {
    public Runnable pending;
    public int runs;

    public static void a(i target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
