// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

import java.util.Collections;
import java.util.Map;

/** A compound write under its shrunk name; q() its value map. */
public class a {
    public Map<String, Object> q() {
        return Collections.emptyMap();
    }
}
