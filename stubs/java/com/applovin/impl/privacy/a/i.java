// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.privacy.a;

import android.app.Activity;

/** A consent flow step. */
public class i {
    public static void c(i flow, e state, Activity activity) {
    }
}
