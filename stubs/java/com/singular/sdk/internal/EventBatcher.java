// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import android.content.BroadcastReceiver;

/** Tracks the session of the SDK state: its id, last pause and sequence. */
public class EventBatcher {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(EventBatcher.class.getSimpleName());
    public final SdkState sdkState;
    public final SdkState instance;
    public long sessionId;
    public long lastSessionPauseTime;
    public long sequence;
    public BroadcastReceiver networkReceiver;
    public boolean foregroundTrackingEnabled;
    public boolean isActive;

    public EventBatcher(SdkState sdkState) {
        this.sdkState = sdkState;
        this.instance = sdkState;
    }

    /** Starts a new session at the time unless one is running. */
    public void scheduleSession(long timestamp) {
        if (sessionId == 0) {
            sessionId = timestamp;
            sequence = 0;
        }
    }

    public void flush() {
        logger.a("flush");
    }
}
