// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/** The shrunk lazy Java scope whose a is its resolution context. */
public class e {
    public Object a;
}
