// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core.utilities;

/** An event target under its shrunk name: a its executor, a(op) runs an operation on it. */
public class b {
    public Object a;

    public void a(Object operation) {
        if (operation instanceof Runnable) {
            ((Runnable) operation).run();
        }
    }
}
