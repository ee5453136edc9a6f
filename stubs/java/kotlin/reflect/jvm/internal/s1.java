// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk reflected type argument; a is its Java wildcard type. */
public class s1 {
    public java.lang.reflect.WildcardType a;
}
