// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.sdk.a;

import android.view.View;
import java.util.List;

/** An ad view tracker. */
public class b {
    public static void g(b tracker, View view, List<Object> views) {
    }

    public static void a(b tracker, String name, Runnable next) {
    }
}
