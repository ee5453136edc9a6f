// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.core.view;

/**
 * The shrunk lifecycle observer that the fragment navigator attaches to a back stack entry.
 */
public class p {
    public final int a;
    public final Object b;
    public final Object c;

    public p(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
