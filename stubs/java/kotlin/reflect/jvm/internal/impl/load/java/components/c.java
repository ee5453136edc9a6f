// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.components;

/** The shrunk Java annotation mapper; b(context, annotation, owner) maps one annotation. */
public final class c {
    private c() {
    }

    public static Object b(Object context, Object annotation, Object owner) {
        return annotation;
    }
}
