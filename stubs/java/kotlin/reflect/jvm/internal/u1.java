// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk error thrown when a reflected declaration cannot be resolved. */
public class u1 extends Error {
    public u1(String message) {
        super(message);
    }
}
