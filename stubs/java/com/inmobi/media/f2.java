// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

/** A web view loader. */
public class f2 {
    /** A loader. */
    public static class b {
        /** Its timeout task. */
        public static class a {
            public static void a(a task, d2 client, Handler handler, b loader, WebView view) {
            }
        }
    }
}
