// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** The database context under its shrunk name. */
public class d {
    public com.bumptech.glide.load.model.stream.b a;
    public u c;
    public u d;
    public com.google.firebase.database.core.utilities.b e;
    public String g;
    public com.google.firebase.i i;
    private com.google.firebase.crashlytics.internal.d platform;

    public com.google.firebase.crashlytics.internal.d e() {
        return platform;
    }

    public com.google.firebase.database.core.utilities.b c() {
        return e;
    }
}
