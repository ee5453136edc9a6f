// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The shrunk fragment navigator of a navigation host.
 */
public class k {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;

    public k(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }
}
