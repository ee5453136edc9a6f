// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** The shrunk reflected Java class; a is the class. */
public class q {
    public Class<?> a;
}
