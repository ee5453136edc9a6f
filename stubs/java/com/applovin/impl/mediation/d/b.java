// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.mediation.d;

/** A mediation task. */
public class b {
    public static void a(b task, com.applovin.impl.mediation.b.h response, com.applovin.impl.mediation.b.g.a listener) {
    }
}
