// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/** Takes the Google Play install referrer for the SDK state and opens the latch. */
public class GoogleReferrerCallback implements com.singular.sdk.internal.InstallReferrer.InstallReferrerCallback {
    public final SdkState sdkState;
    public final CountDownLatch latch;
    public final long startTime;

    public GoogleReferrerCallback(SdkState sdkState, CountDownLatch latch, long startTime) {
        this.sdkState = sdkState;
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public void onReferrerData(HashMap referrerInfo) {
        if (referrerInfo != null) {
            sdkState.installReferrerData = referrerInfo;
        }
        latch.countDown();
    }
}
