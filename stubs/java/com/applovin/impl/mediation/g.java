// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.applovin.impl.mediation;

/** A mediation load request. */
public class g {
}
