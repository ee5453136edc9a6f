// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

/** The shrunk JVM built-ins settings. */
public class i {
}
