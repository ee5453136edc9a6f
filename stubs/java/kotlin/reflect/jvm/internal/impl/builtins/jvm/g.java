// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.c0;

/**
 * The shrunk JVM built-in class loader: a_4 is its module, b_3 finds a module's declaration
 * container; g and h are the names of the Cloneable and Serializable classes.
 */
public class g {
    public static final Object g = "kotlin.Cloneable";
    public static final Object h = "java.io.Serializable";

    public c0 a_4;
    public Function1<Object, Object> b_3;
}
