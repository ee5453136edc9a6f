// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.appsflyer.internal;

/** A queued task. */
public class AFi1lSDK {
}
