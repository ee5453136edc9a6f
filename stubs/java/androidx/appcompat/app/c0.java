// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.appcompat.app;

import ai.prinolix.framework.api.ConnectivityMonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The night-mode receiver that ConnectivityMonitor.register() builds: every broadcast it gets
 * tells the monitor to re-check, through perform().
 */
public final class c0 extends BroadcastReceiver {

    private final Object target;

    private final int kind;

    public c0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((ConnectivityMonitor) target).perform();
    }
}
