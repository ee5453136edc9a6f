// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.types.checker;

/** The shrunk type refiner; a(type) refines one type. */
public class i {
    public Object a(Object type) {
        return type;
    }
}
