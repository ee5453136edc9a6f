// Stand-in for shrunk SDK internals that ActionRunnable calls: only those members.
package androidx.room;

import java.io.Closeable;

/**
 * The shrunk multi-instance invalidation client: l is its lock, g whether it is open, i_3 its
 * observer registry (b() removes the observer) and h the open connection, if any.
 */
public class m {
    public final Object l = new Object();
    public boolean g = true;
    public final Observers i_3 = new Observers();
    public Closeable h;

    /** The observers of the invalidation tracker. */
    public static class Observers {
        public int count = 1;

        public void b() {
            if (count > 0) {
                count--;
            }
        }
    }
}
