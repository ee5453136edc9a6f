// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.internal.ads;

/** A cached signals entry under its shrunk name: a when it was made, b its signals. */
public class p4 {
    public final long a;
    public final zzbwf b;

    public p4(zzbwf info) {
        this.a = System.currentTimeMillis();
        this.b = info;
    }
}
