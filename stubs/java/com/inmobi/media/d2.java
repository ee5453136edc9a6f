// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.inmobi.media;

/** A web view client. */
public class d2 {
}
