// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

/** The event store's helpers. */
public final class k {
    private k() {
    }

    /** Applies the function to the cursor and closes the cursor. */
    public static Object p(Cursor cursor, i function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
