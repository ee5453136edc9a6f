// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** The session tracker under its shrunk name: a_4 its metrics, b its sender, e its start time. */
public class u0 {
    public m a_4;
    public com.google.android.gms.measurement.internal.e1 b;
    public long e;

    public b5 a(e1 type, String name) {
        return new b5();
    }

    public void b(b5 event) {
    }
}
