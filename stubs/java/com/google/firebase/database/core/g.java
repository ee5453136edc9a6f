// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A write's completion callback under its shrunk name. */
public class g {
    public g(int kind, Object repo, Object write) {
    }
}
