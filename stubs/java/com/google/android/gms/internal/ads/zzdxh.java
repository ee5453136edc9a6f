// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

/**
 * The shrunk Google Mobile Ads handler that a banner load failure is reported to under a label.
 */
public class zzdxh {
    public Object lastError;
    public String lastLabel;

    public static Object h(LoadAdError error) {
        return error;
    }

    public void i(Object error, String label) {
        lastError = error;
        lastLabel = label;
    }
}
