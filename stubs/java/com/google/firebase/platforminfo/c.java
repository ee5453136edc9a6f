// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable calls: only those members.
package com.google.firebase.platforminfo;

import com.android.billingclient.api.j;
import com.android.billingclient.api.m;
import com.google.android.gms.internal.play_billing.zzu;

/** A purchases listener. */
public class c implements m {
    public void z(j result, zzu purchases) {
    }
}
