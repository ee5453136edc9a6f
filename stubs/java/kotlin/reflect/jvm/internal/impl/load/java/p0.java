// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java;

import java.util.HashMap;
import java.util.Map;

/** The shrunk special built-in members; j maps member signatures to their names. */
public final class p0 {
    public static final Map<Object, Object> j = new HashMap<>();

    private p0() {
    }
}
