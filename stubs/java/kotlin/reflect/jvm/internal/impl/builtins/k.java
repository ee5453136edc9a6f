// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins;

import kotlin.reflect.jvm.internal.impl.types.f0;

/**
 * The shrunk built-ins of a module: u() is its Any type; g(type), e() and i(name) look types up.
 */
public class k {
    public Object anyType;
    public f0 defaultType = new f0();

    public Object u() {
        return anyType;
    }

    public Object g(Object type) {
        return type;
    }

    public Object e() {
        return anyType;
    }

    public f0 i(Object name) {
        return defaultType;
    }
}
