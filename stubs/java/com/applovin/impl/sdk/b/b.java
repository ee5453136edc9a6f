// Stand-in for shrunk SDK internals that DialogClickListener calls: only those members.
package com.applovin.impl.sdk.b;

import android.content.DialogInterface;

/** The SDK's alert; f(action, dialog, which) runs the action, then closes the dialog. */
public class b {
    public static void f(Runnable action, DialogInterface dialog, int which) {
        action.run();
        dialog.dismiss();
    }

    /** Caches the ad, then runs next (TaskRunnable2's role). */
    public static void e(b cache, com.applovin.impl.sdk.ad.e ad, Runnable next) {
    }
}
