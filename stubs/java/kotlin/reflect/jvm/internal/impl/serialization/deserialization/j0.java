// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** The shrunk member deserializer; a_4 is its context, with a its components and b_3 its type table. */
public class j0 {
    public Context a_4 = new Context();

    /** A deserialization context: a its components, b_3 its type table. */
    public static class Context {
        public Object a;
        public Object b_3;
    }
}
