// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.mediation.nativeAds.adPlacer;

/** The native ad placer; b(placer) runs its pending refresh. */
public class MaxAdPlacer {
    public Runnable pending;
    public int runs;

    public static void b(MaxAdPlacer target) {
        target.runs++;
        Runnable action = target.pending;
        if (action != null) {
            action.run();
        }
    }
}
