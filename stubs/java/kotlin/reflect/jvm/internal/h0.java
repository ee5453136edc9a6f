// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk reflected callable; d() is its descriptor. */
public class h0 {
    public Object descriptor;

    public Object d() {
        return descriptor;
    }
}
