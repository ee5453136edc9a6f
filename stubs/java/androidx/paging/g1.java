// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/** The shrunk page insert event; a is its load type. */
public class g1 extends i1 {
    public LoadType a;
}
