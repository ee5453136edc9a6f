// Stand-in for shrunk SDK internals that ai.prinolix.background.Adapters.MultiTaskRunnable calls: only those members.
package androidx.work.impl.foreground;

import android.app.NotificationManager;

/** The foreground service as the merged class reads it: [e] its notification manager. */
public class a {
    public NotificationManager e;
}
