// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

/** Marks the session paused (kind 0) or resumed (kind 1) at the time. */
public class SessionStateTask implements Runnable {
    public final EventBatcher batcher;
    public final long timestamp;
    public final int kind;

    public SessionStateTask(EventBatcher batcher, long timestamp, int kind) {
        this.batcher = batcher;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            batcher.lastSessionPauseTime = timestamp;
        } else {
            batcher.scheduleSession(timestamp);
        }
    }
}
