// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** The ads SDK's services under their shrunk name: zzB() its clock. */
public final class zzt {
    private zzt() {
    }

    public static Clock zzB() {
        return DefaultClock.getInstance();
    }
}
