// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/**
 * The shrunk paging receiver; q(value) hands it a value.
 */
public class h4 {
    public Object last;

    public void q(Object value) {
        last = value;
    }
}
