// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package com.tapjoy;

/** The SDK's web view screen; the copies only use it as a Context. */
public class TJWebViewActivity extends android.app.Activity {
    /** Its ad unit, which j's delayed check reads. */
    public d g;
}
