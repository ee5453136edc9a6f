// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.load.java;

import java.util.HashMap;
import java.util.Map;

/** The shrunk nullability annotation settings; b maps qualified names to their states. */
public class h0 {
    public final Map<Object, Object> b = new HashMap<>();
}
