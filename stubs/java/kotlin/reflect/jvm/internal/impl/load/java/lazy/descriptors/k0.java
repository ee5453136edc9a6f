// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors;

/** The shrunk lazy Java type parameter descriptor. */
public class k0 {
    public final Object context;
    public final Object typeParameter;
    public final int index;
    public final Object owner;

    public k0(Object context, Object typeParameter, int index, Object owner) {
        this.context = context;
        this.typeParameter = typeParameter;
        this.index = index;
        this.owner = owner;
    }
}
