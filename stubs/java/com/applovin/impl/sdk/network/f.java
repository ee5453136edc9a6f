// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/** The postback service. */
public class f {
    public static void a(f service, h request, AppLovinPostbackListener listener) {
    }
}
