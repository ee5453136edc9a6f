// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

/** The tracking event types under their shrunk name. */
public enum e1 {
    APP
}
