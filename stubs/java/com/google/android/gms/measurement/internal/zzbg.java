// Stand-in for shrunk SDK internals that com.google.android.gms.measurement.internal.l1 calls: only those members.
package com.google.android.gms.measurement.internal;

/** The SDK's flags under their shrunk name. */
public final class zzbg {
    public static final Object zzcj_2 = new Object();

    private zzbg() {
    }
}
