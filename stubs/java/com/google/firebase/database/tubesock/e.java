// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.tubesock;

import java.io.DataInputStream;

/** The websocket reader under its shrunk name: a its input, c() its read loop. */
public class e {
    public DataInputStream a;

    public void c() {
    }
}
