// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.internal.ads;

import java.util.WeakHashMap;

/** The device signals cache under its shrunk name: a the entry per context. */
public class zzbwi {
    public final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
