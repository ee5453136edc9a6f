// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.google.android.gms.internal.play_billing;

import java.util.List;

/**
 * The shrunk list helper: zza(list, fallback) is the first element, or fallback when empty.
 */
public final class zzz {
    private zzz() {
    }

    public static Object zza(List<?> list, Object fallback) {
        return list.isEmpty() ? fallback : list.get(0);
    }
}
