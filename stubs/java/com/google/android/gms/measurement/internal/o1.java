// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.google.android.gms.measurement.internal;

/** The activity collector under its shrunk name: a its tracker, b() collects at a time. */
public class o1 {
    public zzly a;

    public void b(long time, boolean force) {
    }
}
