// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/** The shrunk paging invalidation source; m is the callback tracker it notifies. */
public class m3 {
    public Tracker m = new Tracker();

    /** Notifies its callbacks; a(value) runs them with value. */
    public static class Tracker {
        public Object last;

        public void a(Object value) {
            last = value;
        }
    }
}
