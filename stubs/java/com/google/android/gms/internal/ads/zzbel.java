// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.internal.ads;

/** A flag under its shrunk name: zza the signals cache lifetime in ms, read through zze(). */
public class zzbel {
    public static final zzbel zza = new zzbel(3600000L);

    private final Object value;

    public zzbel(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
