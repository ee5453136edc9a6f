// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport;

/** Told when scheduling an event failed (null when it succeeded). */
public interface g {
    void a(Exception error);
}
