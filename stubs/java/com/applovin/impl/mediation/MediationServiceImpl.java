// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.DispatchRunnable calls: only those members.
package com.applovin.impl.mediation;

import android.app.Activity;

/** The mediation service. */
public class MediationServiceImpl {
    public static void c(MediationServiceImpl service, com.applovin.impl.mediation.b.c ad, com.applovin.impl.mediation.g request,
                         Activity activity, com.applovin.impl.mediation.ads.a.a_2 listener) {
    }
}
