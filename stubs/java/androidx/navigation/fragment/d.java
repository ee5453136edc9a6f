// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * The shrunk dialog fragment navigator of a navigation host.
 */
public class d {
    public final Context context;
    public final FragmentManager fragmentManager;

    public d(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }
}
