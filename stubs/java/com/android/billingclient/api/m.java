// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.android.billingclient.api;

/** Told the purchases. */
public interface m {
}
