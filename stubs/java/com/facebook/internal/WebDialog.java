// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A web dialog; a(dialog, view) is its close button: it cancels the dialog. */
public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }

    public static void a(WebDialog dialog, View view) {
        dialog.cancel();
    }
}
