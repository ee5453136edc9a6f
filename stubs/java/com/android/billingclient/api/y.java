// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * The shrunk request for a buy intent with extra parameters.
 */
public class y implements Callable<Bundle> {
    public final e a;
    public final int b;
    public final String c;
    public final String d;
    public final h e;
    public final Bundle f;

    public y(e a, int b, String c, String d, h e, Bundle f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public Bundle call() {
        return null;
    }
}
