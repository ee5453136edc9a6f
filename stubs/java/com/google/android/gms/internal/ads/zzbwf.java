// Stand-in for shrunk SDK internals that ai.prinolix.custom.data.database.room.RecentQueryCallable calls: only those members.
package com.google.android.gms.internal.ads;

/** The device signals under their shrunk name. */
public class zzbwf {
}
