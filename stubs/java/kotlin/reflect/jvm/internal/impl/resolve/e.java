// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.resolve;

/** The shrunk descriptor utilities; g(descriptor) is a declaration's name key. */
public final class e {
    private e() {
    }

    public static Object g(Object descriptor) {
        return String.valueOf(descriptor);
    }
}
