// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.datastore.core;

/** The shrunk state of a failed read (ReadException); a is the error. */
public class m extends l0 {
    public final Throwable a;

    public m(Throwable a) {
        this.a = a;
    }
}
