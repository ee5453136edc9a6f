// Stand-in for shrunk SDK internals that RemoverAnimatorListener calls: only those members.
package com.tapjoy;

import android.content.Context;
import android.view.View;

/** A view that fades in; a is its clickable state once the fade ends, b whether it is fading. */
public class h extends View {
    public boolean a;
    public boolean b;

    public h(Context context) {
        super(context);
    }
}
