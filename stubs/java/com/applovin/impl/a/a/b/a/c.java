// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.applovin.impl.a.a.b.a;

import android.view.View;

/** A reloadable debugger detail row; a(row, view) records the tap that asks it to reload. */
public class c {
    public int reloadRequests;

    public static void a(c row, View view) {
        row.reloadRequests++;
    }
}
