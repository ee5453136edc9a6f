// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package androidx.fragment.app;

import android.graphics.Rect;
import android.view.View;

/** The fragment transition helper: the screen bounds of a view. */
public class o1 {
    /** Puts the bounds of the view on screen into rect. */
    public static void g(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
