// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin;

/** The shrunk lazy value. */
public interface j<T> extends Lazy<T> {
}
