// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

/** The backoff settings under their shrunk name: b the time before which no fetch runs. */
public class i {
    public Date b = new Date(0L);
}
