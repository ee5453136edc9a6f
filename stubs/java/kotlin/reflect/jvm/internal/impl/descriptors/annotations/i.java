// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors.annotations;

/** The shrunk annotations of a declaration. */
public class i {
}
