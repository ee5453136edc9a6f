// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.jvm.functions.Function0;

/** The shrunk JVM built-ins; f makes their settings once and is then cleared; k() is their module. */
public class k {
    public Function0<Object> f;
    public Object module;

    public Object k() {
        return module;
    }
}
