// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

/** The overwrite operation of a sync tree under its shrunk name. */
public class n implements Runnable {
    public n(r tree, e path, com.google.firebase.database.snapshot.p snapshot, long id,
            com.google.firebase.database.snapshot.p resolved) {
    }

    @Override
    public void run() {
    }
}
