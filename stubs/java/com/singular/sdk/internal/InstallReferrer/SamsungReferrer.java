// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal.InstallReferrer;

import android.content.Context;

/**
 * The Samsung install referrer lookup: the reflected client once built, and where its result goes.
 * As the listener proxy's handler it reports no referrer when setup finishes.
 */
public class SamsungReferrer implements java.lang.reflect.InvocationHandler {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(SamsungReferrer.class.getSimpleName());
    public final Context context;
    public final Object result;
    public Object client;

    public SamsungReferrer(Context context, Object result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
        if ("onInstallReferrerSetupFinished".equals(method.getName())
                && result instanceof com.google.android.gms.internal.ads.m2) {
            ((com.google.android.gms.internal.ads.m2) result).b(null);
        }
        return null;
    }
}
