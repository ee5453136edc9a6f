// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

/** The shrunk fragment transition helper; a(visibility, views) sets the visibility of every view. */
public class h1 {
    public static void a(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int index = views.size() - 1; index >= 0; index--) {
            views.get(index).setVisibility(visibility);
        }
    }
}
