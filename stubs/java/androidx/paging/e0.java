// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/** The shrunk page fetcher state; a holds its pending events. */
public class e0 {
    public Events a = new Events();

    /** The pending events; b() lists them. */
    public static class Events {
        public java.util.List<Object> items = new java.util.ArrayList<>();

        public java.util.List<Object> b() {
            return items;
        }
    }
}
