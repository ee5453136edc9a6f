// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

import android.content.Context;

/**
 * The shrunk navigation graph inflater of a context and navigator provider; b(id) inflates the
 * graph with that resource id.
 */
public class l0 {
    public final Context context;
    public final Object provider;

    public l0(Context context, Object provider) {
        this.context = context;
        this.provider = provider;
    }

    /**
     * Returns the id, inflating nothing.
     */
    public Object b(int graphId) {
        return graphId;
    }
}
