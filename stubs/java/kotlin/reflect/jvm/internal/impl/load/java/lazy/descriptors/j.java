// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/**
 * The shrunk lazy Java class descriptor: k_3 is its resolution context, g_4() its container,
 * i its Java class.
 */
public class j {
    public Context k_3 = new Context();
    public Object container;
    public Object i;
    public final Object annotation;

    public j() {
        this(null, null, null, null);
    }

    public j(Object context, Object container, Object javaClass, Object annotation) {
        this.container = container;
        this.i = javaClass;
        this.annotation = annotation;
    }

    public Object g_4() {
        return container;
    }

    /** A resolution context: its components, type resolver and default qualifiers. */
    public static class Context {
        public Object components;
        public Object typeResolver;
        public Object qualifiersDelegate;
    }
}
