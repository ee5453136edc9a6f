// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A sync tree listener under its shrunk name. */
public class f {
    public f(h repo) {
    }
}
