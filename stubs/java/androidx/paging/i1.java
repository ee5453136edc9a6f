// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/** The shrunk page event. */
public class i1 {
}
