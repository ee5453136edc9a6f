// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.android.billingclient.api;

import java.util.List;

/** The purchases broadcast manager: its listener. */
public class v {
    public Listener a;

    /** Told about purchase updates. */
    public interface Listener {
        void e(j result, List<Object> purchases);
    }
}
