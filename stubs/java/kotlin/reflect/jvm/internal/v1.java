// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk reflection helpers; a(descriptor) makes the descriptor's reflected form. */
public final class v1 {
    private v1() {
    }

    public static Object a(Object descriptor) {
        return descriptor;
    }
}
