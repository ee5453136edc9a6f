// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.ironsource.sdk.k;

/**
 * The shrunk ironSource view controller: a is the listener told which view was clicked.
 */
public class e {
    public a a;

    /** The name of a clicked view. */
    public static class b {
    }

    /** Told of a clicked view. */
    public interface a {
        void a(b viewName);
    }
}
