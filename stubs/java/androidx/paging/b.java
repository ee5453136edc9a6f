// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/**
 * The shrunk paging access hint; a is the load type it concerns.
 */
public class b {
    public LoadType a;
}
