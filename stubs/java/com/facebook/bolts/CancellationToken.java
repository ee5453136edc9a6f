// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.facebook.bolts;

/** A cancellation token. */
public class CancellationToken {
}
