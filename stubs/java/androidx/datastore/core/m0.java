// Stand-in for shrunk SDK internals that ModeCollector calls: only those members.
package androidx.datastore.core;

/** The shrunk state of a store that has not been read yet (UnInitialized). */
public final class m0 extends l0 {
    public static final m0 INSTANCE = new m0();

    private m0() {
    }
}
