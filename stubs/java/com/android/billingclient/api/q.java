// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.android.billingclient.api;

import java.util.List;

/** Told the purchase history. */
public interface q {
    void a(j result, List<Object> records);
}
