// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** The event sender's queue under its shrunk name: a() whether it is busy. */
public interface d3 {
    boolean a();

    void flush();
}
