/*
 * A final Dialog subclass whose constructor, show and cancel only pass through to
 * android.app.Dialog unchanged.
 */
package com.tapjoy.internal;

import android.app.Dialog;
import android.content.Context;

public final class TapjoyDialog extends Dialog {

    @Override
    public final void cancel() {
        super.cancel();
    }

    @Override
    public final void show() {
        super.show();
    }

    public TapjoyDialog(Context context, int i) {
        super(context, i);
    }
}
