// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The crash controller under its shrunk name. */
public class o {
    /** A reference to a part of the controller. */
    public static class Ref {
        public Object a;
        public Object c;
    }

    public static final com.facebook.internal.instrument.b r = new com.facebook.internal.instrument.b();

    public u b;
    public Ref e = new Ref();
    public Ref g = new Ref();
    public Ref m = new Ref();
    public final TaskCompletionSource<Void> q = new TaskCompletionSource<>();

    /** Stores a custom key on the controller. */
    public static void a(o controller, String key, Boolean value) {
    }
}
