// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** A child key of the info node under its shrunk name. */
public class b {
    public static final b c_3 = new b();
    public static final b d = new b();
}
