// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.calls;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** The shrunk annotation renderer; d renders one annotation argument as "name=value". */
public final class e {
    public static final Function1<Object, CharSequence> d =
            entry -> ((Map.Entry<?, ?>) entry).getKey() + "=" + ((Map.Entry<?, ?>) entry).getValue();

    private e() {
    }
}
