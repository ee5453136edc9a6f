// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.Context;

/** Where the event queue keeps its events. */
public class Persistence {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(Persistence.class.getSimpleName());
    public com.google.android.gms.measurement.internal.i dbHelper;
    public Context context;
}
