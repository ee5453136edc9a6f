// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.google.firebase.crashlytics.internal;

/**
 * A task under its shrunk name. Kind 14 starts the event cache with the config sender a, the
 * remote-config sender b and the init callback c.
 */
public final class d implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;
    /** The Realtime Database's platform role: b_3 its context, d its Firebase app. */
    public Object b_3;
    public Object d;

    public d(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    public d(int kind) {
        this(null, null, null, kind);
    }

    @Override
    public void run() {
        if (kind == 14) {
            com.singular.sdk.internal.EventCacheManager.initialize(
                    (com.tapjoy.internal.s4) a, (com.tapjoy.internal.s4) b, null,
                    (com.singular.sdk.internal.Callback) c);
        }
    }
}
