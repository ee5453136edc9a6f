// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.datastore.core;

/**
 * The shrunk final state of a DataStore that stopped with an error.
 */
public class l extends l0 {
    public final Throwable a;

    public l(Throwable a) {
        this.a = a;
    }
}
