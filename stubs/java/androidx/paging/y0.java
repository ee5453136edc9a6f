// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.paging;

/** The shrunk paged list holder; b is its page event source. */
public class y0 {
    /** The PagingData this holder multicasts (used by ModeCollector). */
    public c3 a;
    public Source b = new Source();

    /** Holds the flow state b. */
    public static class Source {
        public Object b;
        /** The multicast event flow (used by ModeCollector). */
        public kotlinx.coroutines.flow.Flow<?> f;
    }
}
