// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors;

/** The shrunk deserialized type alias: l its context (with a its components), w its container. */
public class k {
    public Context l = new Context();
    public Object w;

    /** A deserialization context; a is its components. */
    public static class Context {
        public Object a;
    }
}
