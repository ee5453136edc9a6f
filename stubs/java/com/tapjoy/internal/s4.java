// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

import com.singular.sdk.internal.InitCallback;
import com.singular.sdk.internal.RemoteConfig;

/** The SDK's base request sender, under the shrunk name its copies extend: it fetches and stores the remote config. */
public abstract class s4 {
    /** Fetches the remote config and tells the callback. */
    public abstract void i(InitCallback callback);

    /** Stores the remote config. */
    public abstract void o(RemoteConfig remoteConfig);

    /** Runs the task on a new background thread. */
    public void runTask(Runnable task) {
        java.util.concurrent.Executors.newSingleThreadExecutor().execute(task);
    }
}
