// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.appcompat.app;

import android.content.Context;

/**
 * The shrunk AppCompat delegate that the night-mode role of
 * ai.prinolix.framework.api.ConnectivityMonitor registers its receiver on; k_3 is the delegate's
 * context.
 */
public class f0 {

    public Context k_3;
}
