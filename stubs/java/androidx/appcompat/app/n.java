// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.BackgroundTask calls: only those members.
package androidx.appcompat.app;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

/** A posted task; kind 1 writes the app's profile. */
public class n implements Runnable {
    private final Context context;
    private final int kind;

    public n(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && context != null) {
            ProfileInstaller.writeProfile(context);
        }
    }
}
