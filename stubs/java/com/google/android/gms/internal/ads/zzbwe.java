// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The device signals builder under its shrunk name, optionally from earlier signals. */
public class zzbwe {
    private final zzbwf previous;

    public zzbwe(Context context) {
        this(context, null);
    }

    public zzbwe(Context context, zzbwf previous) {
        this.previous = previous;
    }

    public zzbwf zza() {
        return previous != null ? previous : new zzbwf();
    }
}
