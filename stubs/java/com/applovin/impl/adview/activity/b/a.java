// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.impl.adview.activity.b;

/** A full-screen ad presenter. */
public class a {
    public static void e(a presenter, String error) {
    }
}
