// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A stored user write under its shrunk name: a its id, b its path. */
public class v {
    public long a;
    public e b;

    public boolean c() {
        return false;
    }

    public com.google.firebase.database.snapshot.p b() {
        return null;
    }

    public a a() {
        return null;
    }
}
