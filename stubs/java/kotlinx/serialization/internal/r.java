// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.internal;

import kotlin.jvm.functions.Function1;

/** The shrunk cache of serializers per class; b computes one. */
public class r {
    public Function1<Object, Object> b;
}
