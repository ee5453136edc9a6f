// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package com.applovin.adview;

import android.app.Activity;

/** The full-screen ad activity; a(activity) closes it. */
public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
        activity.finish();
    }
}
