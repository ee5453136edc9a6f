// Stand-in for shrunk SDK internals that com.google.firebase.crashlytics.internal.common.j calls: only those members.
package com.tapjoy;

/** The SDK's ad screen: f.e_3.e_3 whether it still waits for its content. */
public class TJAdUnitActivity extends android.app.Activity {
    public static class Holder {
        public d e_3 = new d();
    }

    public Holder f = new Holder();
}
