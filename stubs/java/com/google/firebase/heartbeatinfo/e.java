// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.google.firebase.heartbeatinfo;

/** A wrapped callback of one kind under its shrunk name; the copies only build it. */
public final class e {
    public final int kind;

    public e(int kind) {
        this.kind = kind;
    }
}
