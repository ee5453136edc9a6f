// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.android;

/** The app's background-state listener for a connection, under its shrunk name. */
public class e {
    public e(Object connection) {
    }
}
