// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** The sync tree under its shrunk name: d where its operations run. */
public class r {
    public final com.google.firebase.database.core.utilities.b d = new com.google.firebase.database.core.utilities.b();

    public r(d context, Object storage, Object listener) {
    }
}
