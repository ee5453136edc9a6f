// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.OnSuccessListener;

/** The SDK's app-set-id success callback under its shrunk name; the app set id never arrives here (see the AppSet stand-in). */
public final class k implements OnSuccessListener<Object> {
    public final Object callback;

    public k(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
