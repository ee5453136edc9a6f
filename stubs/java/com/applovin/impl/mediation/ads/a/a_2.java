// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.applovin.impl.mediation.ads.a;

/** A mediated ad's listener. */
public class a_2 {
}
