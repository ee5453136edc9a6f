// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package kotlinx.coroutines;

/** The shrunk cancellable continuation. */
public class p {
}
