// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.datastore.core;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * The shrunk single-process DataStore: a produces its file, g holds its published state, and j
 * lists the files of every active store under the lock k (also named k_3).
 */
public class k0 {
    public static final Object k = new Object();
    public static final Object k_3 = k;
    public static final Set<String> j = new LinkedHashSet<>();

    public final Function0<File> a;
    public final State g = new State();

    public k0(Function0<File> a) {
        this.a = a;
    }

    /** The store's file. */
    public File c() {
        return a.invoke();
    }

    /** The published state of a store. */
    public static class State {
        public Object value;

        public void j(Object state) {
            value = state;
        }
    }
}
