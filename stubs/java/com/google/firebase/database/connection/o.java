// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.connection;

import java.util.List;

/** The persistent connection under its shrunk name. */
public class o {
    public o(Object context, Object hostInfo, Object delegate) {
    }

    public void m() {
    }

    public void e(String action, List<String> path, Object data, String hash, Object onComplete) {
    }
}
