// Stand-in for shrunk SDK internals that OverlayClickListener calls: only those members.
// DialogClickListener calls n.
package com.facebook.login;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/** The device login dialog; m(dialog, view) is its cancel button, n(dialog, d, which) its confirm-cancel answer. */
public class DeviceAuthDialog extends DialogFragment {
    public boolean cancelled;

    public static void m(DeviceAuthDialog dialog, View view) {
        dialog.cancelled = true;
        dialog.dismissAllowingStateLoss();
    }

    public static void n(DeviceAuthDialog dialog, DialogInterface d, int which) {
        dialog.cancelled = true;
        dialog.dismissAllowingStateLoss();
    }
}
