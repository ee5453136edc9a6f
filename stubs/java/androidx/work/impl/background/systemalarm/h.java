// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.work.impl.background.systemalarm;

import android.content.Intent;

/** The alarm dispatcher: takes a command intent with its start id. */
public class h {
    public void a(int startId, Intent intent) {
    }
}
