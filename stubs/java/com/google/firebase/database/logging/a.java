// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.logging;

/** A log wrapper under its shrunk name: c() whether debug logging is on, a() logs. */
public class a {
    public boolean c() {
        return false;
    }

    public void a(String message, Throwable error) {
    }
}
