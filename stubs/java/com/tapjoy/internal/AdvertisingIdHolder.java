// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy.internal;

import java.util.concurrent.CountDownLatch;

/** The advertising id once loaded; readyLatch opens when it is set. */
public final class AdvertisingIdHolder {
    public static volatile String advertisingId;
    public static volatile boolean limitAdTracking;
    public static final CountDownLatch readyLatch = new CountDownLatch(1);

    private AdvertisingIdHolder() {
    }
}
