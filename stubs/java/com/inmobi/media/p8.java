// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.inmobi.media;

import android.view.View;

/** An ad view button; a(button, view) records the tap on it. */
public class p8 {
    public View lastClicked;

    public static void a(p8 button, View view) {
        button.lastClicked = view;
    }
}
