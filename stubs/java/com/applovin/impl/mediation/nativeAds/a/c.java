// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.impl.mediation.nativeAds.a;

/** A shrunk native ad loader task; a(task) runs its pending action. */
public class c {
    public Runnable pending;
    public int runs;

    public static void a(c target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
