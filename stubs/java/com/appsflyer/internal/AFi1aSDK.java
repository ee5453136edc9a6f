// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.appsflyer.internal;

/** A task queue. */
public class AFi1aSDK {
    /** Called by SdkInitTask: a start-up step; counts its runs. */
    public static int runs;

    public static void d() {
        runs++;
    }

    public static void b(AFi1aSDK queue, AFi1lSDK task, Runnable next) {
    }
}
