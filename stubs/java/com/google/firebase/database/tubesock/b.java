// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.tubesock;

import java.util.Map;

/** The websocket handshake under its shrunk name; d() is the request bytes, h() and g() check the reply. */
public class b {
    public byte[] d() {
        return new byte[0];
    }

    /** Checks the reply's status line, e.g. "HTTP/1.1 101 Switching Protocols". */
    public static void h(String statusLine) {
        String[] parts = statusLine.split(" ");
        int status = parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
        if (status == 407) {
            throw new d("connection failed: proxy authentication not supported");
        }
        if (status == 404) {
            throw new d("connection failed: 404 not found");
        }
        if (status != 101) {
            throw new d("connection failed: unknown status code " + status);
        }
    }

    /** Checks the reply's lower-cased headers for the websocket upgrade. */
    public static void g(Map<String, String> headers) {
        if (!"websocket".equals(headers.get("upgrade"))) {
            throw new d("connection failed: missing header field in server handshake: Upgrade");
        }
        if (!"upgrade".equals(headers.get("connection"))) {
            throw new d("connection failed: missing header field in server handshake: Connection");
        }
    }
}
