// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A value provider over a sync tree path, under its shrunk name. */
public class w {
    public w(r tree, e path) {
    }
}
