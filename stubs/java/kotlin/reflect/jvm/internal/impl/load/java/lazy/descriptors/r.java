// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** The shrunk lazy Java type parameter of a scope. */
public class r {
    public final Object context;
    public final Object typeParameter;

    public r(Object context, Object typeParameter) {
        this.context = context;
        this.typeParameter = typeParameter;
    }
}
