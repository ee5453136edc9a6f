// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.impl.mediation.b;

/** A mediation adapter. */
public class f {
}
