// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.database.core;

import java.util.Collections;
import java.util.List;

/** A path under its shrunk name; f() its segments. */
public class e {
    public List<String> f() {
        return Collections.emptyList();
    }
}
