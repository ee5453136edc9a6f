// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import java.util.HashMap;
import java.util.Map;

/** The shrunk JVM built-in class mapping; j maps class names to their Kotlin counterparts. */
public final class d {
    public static final Map<Object, Object> j = new HashMap<>();

    private d() {
    }
}
