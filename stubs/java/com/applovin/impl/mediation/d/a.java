// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.impl.mediation.d;

/** A mediation task. */
public class a {
    public static void a(a task, com.applovin.impl.mediation.b.f adapter) {
    }
}
