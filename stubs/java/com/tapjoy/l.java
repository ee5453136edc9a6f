// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

/** The event optimizer under its shrunk name: b its instance, c released once it is made. */
public class l {
    public static l b;
    public static final CountDownLatch c = new CountDownLatch(1);

    public l(Context context) {
    }
}
