// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.lifecycle;

/** The shrunk coroutine live data block runner; m is its pending cancellation job. */
public class k {
    public Object m;
}
