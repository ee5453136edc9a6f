// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** A function over a database or cursor step of the event store. */
public interface i {
    Object apply(Object input);
}
