// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport.runtime.synchronization;

/** A failure to get at the event store in time. */
public class a extends RuntimeException {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
