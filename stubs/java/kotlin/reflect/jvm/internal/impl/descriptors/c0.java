// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors;

import kotlin.reflect.jvm.internal.impl.builtins.k;

/** The shrunk module descriptor: f() is its built-ins, Z(capability) one of its capabilities. */
public class c0 {
    public k builtIns = new k();
    public java.util.Map<Object, Object> capabilities = new java.util.HashMap<>();

    public k f() {
        return builtIns;
    }

    public Object Z(Object capability) {
        return capabilities.get(capability);
    }
}
