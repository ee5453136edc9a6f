// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.lifecycle;

/** The shrunk saved-state view model helpers; e(owner) is the owner's view model store. */
public final class q1 {
    private q1() {
    }

    public static ViewModelStore e(g2 owner) {
        return owner.store;
    }
}
