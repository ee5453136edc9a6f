// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.adview;

import com.applovin.sdk.AppLovinPostbackListener;

/** The ad web view client's postback dispatch. */
public class d {
    public static void b(com.applovin.impl.sdk.network.i request, AppLovinPostbackListener listener, com.applovin.impl.sdk.n sdk) {
    }
}
