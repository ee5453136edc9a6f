// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure;

/** The shrunk reflected Java type parameter. */
public class e0 {
}
