// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.tubesock;

import com.google.android.gms.internal.ads.q8;

import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The websocket client under its shrunk name: a its state, b_3 its socket, c its event handler. */
public class c {
    public static final Charset m = StandardCharsets.UTF_8;
    public volatile int a;
    public Socket b_3;
    public q8 c;
    public e f;
    public f g_3;
    public b h;

    /** Opens the socket; no database server runs here. */
    public Socket d() {
        throw new d("no database server here");
    }

    public void a() {
    }

    public void b() {
    }
}
