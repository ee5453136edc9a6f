// Stand-in for InMobi SDK internals that the first commit's copies call: only those members.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

/** Keeps the app set id info once it arrives. */
public final class s0 {
    private static AppSetIdInfo appSetIdInfo;

    private s0() {
    }

    public static void a(AppSetIdInfo info) {
        appSetIdInfo = info;
    }
}
