// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.fragment.app;

import android.view.ViewGroup;

/** The default special-effects controller: its container and its apply step. */
public class j {
    public ViewGroup a;

    /** Applies the final state of the operation. */
    public static void a(v1 operation) {
    }
}
