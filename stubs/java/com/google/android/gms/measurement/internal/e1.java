// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.android.gms.measurement.internal;

/** The tracking event sender under its shrunk name: d its target, e_3 its queue. */
public class e1 {
    public Object d;
    public Object e_3;

    public void c(boolean flush) {
    }
}
