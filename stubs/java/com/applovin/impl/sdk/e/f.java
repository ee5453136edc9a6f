// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.impl.sdk.e;

/** A shrunk SDK task; a(task) runs its pending action. */
public class f {
    public Runnable pending;
    public int runs;

    public static void a(f target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
