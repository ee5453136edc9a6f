// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

import java.lang.reflect.Type;

/** The shrunk reflected type of a Java type. */
public class r1 {
    public final Type type;
    public final Object computeJavaType;

    public r1(Type type, Object computeJavaType) {
        this.type = type;
        this.computeJavaType = computeJavaType;
    }
}
