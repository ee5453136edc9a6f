// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors.impl;

/** The shrunk module capability holder; g is its value. */
public class a0 {
    public Object g;
}
