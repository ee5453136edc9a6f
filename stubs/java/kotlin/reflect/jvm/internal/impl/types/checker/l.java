// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types.checker;

import kotlin.Lazy;

/** The shrunk new captured type constructor; e lazily lists its supertypes. */
public class l {
    public Lazy<Object> e;
}
