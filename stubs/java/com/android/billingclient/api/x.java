// Stand-in for a shrunk Play Billing internal (com.android.billingclient:billing) that the copied billing-flow code calls.
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * The shrunk request for a buy intent without extra parameters.
 */
public class x implements Callable<Bundle> {
    public final int a;
    public final e b;
    public final String c;
    public final String d;

    public x(int a, e b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public Bundle call() {
        return null;
    }
}
