// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.exoplayer2.c;

/** Decoder reuse evaluation. */
public class h {
}
