// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;

import java.util.concurrent.ScheduledExecutorService;

/** The realtime fetch handler under its shrunk name. */
public class l {
    public static class Metadata {
        public i b() {
            return new i();
        }
    }

    public ScheduledExecutorService f;
    public Object i;
    public Clock n;
    public Metadata o = new Metadata();

    public boolean a() {
        return false;
    }

    public void h() {
    }
}
