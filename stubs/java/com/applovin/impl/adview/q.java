// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.impl.adview;

import android.content.Context;
import com.applovin.sdk.AppLovinAd;

/** An interstitial ad dialog. */
public class q {
    public static void e(q dialog, AppLovinAd ad) {
    }

    public static void f(q dialog, Context context) {
    }
}
