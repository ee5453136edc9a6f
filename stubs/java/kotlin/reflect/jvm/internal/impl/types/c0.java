// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types;

import kotlin.jvm.functions.Function0;

/** The shrunk lazily computed type; c computes it. */
public class c0 {
    public Function0<Object> c;
}
