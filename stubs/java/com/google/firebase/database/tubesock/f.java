// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.tubesock;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.concurrent.LinkedBlockingQueue;

/** The websocket writer under its shrunk name: a its queue, c_3 its stop flag, e its client, f its channel, g its thread. */
public class f {
    public final LinkedBlockingQueue<ByteBuffer> a = new LinkedBlockingQueue<>();
    public volatile boolean c_3;
    public c e;
    public WritableByteChannel f;
    public Thread g;
}
