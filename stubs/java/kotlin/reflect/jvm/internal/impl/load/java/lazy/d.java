// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/** The shrunk lazy annotations of a declaration: a_4 is its context, c_3 its Java owner. */
public class d {
    public Object a_4;
    public Object c_3;
}
