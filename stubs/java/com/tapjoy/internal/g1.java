// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy.internal;

import java.util.Observable;

/** The SDK's session-end observers under their shrunk name. */
public final class g1 {
    public static final Observable d = new Observable();

    private g1() {
    }
}
