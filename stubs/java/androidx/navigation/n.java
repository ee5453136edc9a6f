// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package androidx.navigation;

/**
 * The shrunk navigation back stack entry.
 */
public class n {
}
