// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A token provider under its shrunk name. */
public class u {
    public void a(Object executor, Object listener) {
    }
}
