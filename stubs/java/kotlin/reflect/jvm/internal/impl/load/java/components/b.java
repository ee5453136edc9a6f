// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.components;

/** The shrunk annotation descriptor of a Java annotation; a_4 is its class name. */
public class b {
    public Object a_4;
}
