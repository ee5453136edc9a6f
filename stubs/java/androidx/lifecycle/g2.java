// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.lifecycle;

/** The shrunk owner of a view model store. */
public class g2 {
    public ViewModelStore store = new ViewModelStore();
}
