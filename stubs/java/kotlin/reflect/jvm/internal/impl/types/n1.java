// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types;

/** The shrunk unwrapped type; C0(refiner) refines it. */
public class n1 {
    public Object C0(Object refiner) {
        return this;
    }
}
