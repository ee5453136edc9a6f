// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.applovin.impl.a.a;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** A reloadable debugger row; e(row, view) records the tap that asks it to reload. */
public class a_2 {
    public int reloadRequests;

    public static void e(a_2 row, View view) {
        row.reloadRequests++;
    }

    /** Stops listening for layouts once the view is laid out (DispatchRunnable's role). */
    public static void f(a_2 presenter, FrameLayout container, View view, ViewTreeObserver observer,
                         ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}
