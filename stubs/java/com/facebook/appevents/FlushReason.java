// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.facebook.appevents;

/** Why queued app events are flushed. */
public enum FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}
