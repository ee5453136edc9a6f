// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

/** A broadcast handler. */
public class AFb1vSDK {
    public static void b(AFb1vSDK receiver, Context context, Intent intent) {
    }
}
