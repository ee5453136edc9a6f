// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins;

/** The shrunk built-ins capabilities; h is the JVM built-ins settings capability. */
public final class p {
    public static final Object h = new Object();

    private p() {
    }
}
