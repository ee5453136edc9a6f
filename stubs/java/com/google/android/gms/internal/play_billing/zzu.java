// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.google.android.gms.internal.play_billing;

/** An immutable list. */
public class zzu {
    /** An empty list. */
    public static zzu zzk() {
        return new zzu();
    }
}
