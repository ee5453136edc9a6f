// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.snapshot;

/** A node under its shrunk name; x() its value. */
public class p {
    public Object x(boolean exportFormat) {
        return null;
    }
}
