// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.google.android.gms.measurement.internal;

/** The engagement timer under its shrunk name: a and b its start times, c its scheduled flush, d its tracker. */
public class n1 {
    /** A scheduled task; a() cancels it. */
    public static class Scheduled {
        public void a() {
        }
    }

    public long a;
    public long b;
    public final Scheduled c = new Scheduled();
    public zzly d;
}
