// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.google.android.gms.measurement.internal;

/** The delayed pause task under its shrunk name: its holder, the clock time and the pause time. */
public class m1 implements Runnable {
    public final Object holder;
    public final long now;
    public final long pausedAt;

    public m1(Object holder, long now, long pausedAt) {
        this.holder = holder;
        this.now = now;
        this.pausedAt = pausedAt;
    }

    @Override
    public void run() {
    }
}
