// Stand-in for Google datatransport (com.google.android.datatransport:transport-runtime) internals that the first commit's copies call: only those members.
package com.google.android.datatransport.runtime.util;

/** Maps stored priority numbers to priorities. */
public final class a {
    private a() {
    }

    /** The priority stored as the number: 0 default, 1 very low, 2 highest. */
    public static Integer b(int value) {
        if (value < 0 || value > 2) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return value;
    }
}
