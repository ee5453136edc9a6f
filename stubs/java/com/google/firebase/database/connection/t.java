// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.connection;

/** The connection's open-callback task under its shrunk name. */
public class t implements Runnable {
    public t(Object handler, int kind) {
    }

    @Override
    public void run() {
    }
}
