// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import android.content.Context;

/**
 * The shrunk navigation controller that a navigation host makes for its context.
 */
public class k0 extends w {
    public k0(Context context) {
        super(context);
    }
}
