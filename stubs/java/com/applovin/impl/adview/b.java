// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

/** An ad view controller. */
public class b {
    public static void o(b view, AppLovinAd ad) {
    }

    public static void u(b view, WebView webView) {
    }

    public static void m(b view, MotionEvent event) {
    }
}
