// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.crashlytics.internal.common;

/** The merge operation of a sync tree under its shrunk name. */
public class l implements Runnable {
    public l(Object tree, Object path, Object merge, long id, Object resolved) {
    }

    @Override
    public void run() {
    }
}
