// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.connection;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The SDK's side of a merged shrunk class (the app's side is SegmentationListener): kind 20 wraps a
 * token provider a with its executor b for a database connection; kind 24 is the remote-config
 * fetch's last continuation, with the fetch handler a and the fetch task b, whose result it hands on.
 */
@SuppressWarnings("rawtypes")
public class w implements Continuation {
    public final int kind;
    public final Object a;
    public final Object b;

    public w(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object then(Task task) {
        return ((Task<?>) b).isSuccessful() ? ((Task<?>) b).getResult() : null;
    }
}
