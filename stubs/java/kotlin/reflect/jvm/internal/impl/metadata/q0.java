// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.metadata;

/** The shrunk type proto. */
public class q0 {
}
