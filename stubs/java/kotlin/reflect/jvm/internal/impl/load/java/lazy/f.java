// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;
import kotlin.reflect.jvm.internal.impl.descriptors.i;

/**
 * The shrunk type parameter resolver: a is its outer context, b the owning declaration, c the
 * index of its first type parameter and d the positions of its type parameters.
 */
public class f {
    public Triple<Object, Object, Object> a;
    public i b;
    public int c;
    public final Map<Object, Object> d = new HashMap<>();
}
