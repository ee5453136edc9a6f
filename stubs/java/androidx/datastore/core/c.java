// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.datastore.core;

/** The shrunk state that holds the data read (Data); a is the value. */
public class c extends l0 {
    public final Object a;

    public c(Object a) {
        this.a = a;
    }
}
