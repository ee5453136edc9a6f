// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types;

/** The shrunk simple type; j() is its default type. */
public class f0 {
    public f0 j() {
        return this;
    }
}
