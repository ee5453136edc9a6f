// Stand-in for shrunk SDK internals that DialogClickListener calls: only those members.
package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

/** The consent flow's link prompt; c(uri, dialog, which) closes the dialog once the link is chosen. */
public class c {
    public static Uri lastUri;

    public static void c(Uri uri, DialogInterface dialog, int which) {
        lastUri = uri;
        dialog.dismiss();
    }

    /** Told when the flow ends (TaskRunnable2's role). */
    public static class a {
    }

    public static void f(c flow, Activity activity, a listener) {
    }
}
