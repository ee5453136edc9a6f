// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** The repo under its shrunk name. */
public class h {
    public i a;
    public Object b_3;
    public com.google.firebase.database.connection.o c;
    public l d;
    public com.google.android.material.shape.e e;
    public com.google.firebase.crashlytics.internal.d f;
    public d h;
    public com.google.firebase.database.logging.a i_3;
    public r k_3;
    public r l;

    public void h(b key, Object value) {
    }
}
