// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

import java.util.ArrayList;
import java.util.List;

/** The shrunk deserialization components; e is its annotation and constant loader. */
public class m {
    public Loader e = new Loader();

    /** Loads annotations: c(proto, nameResolver) of a type, d(container, proto) of a type alias. */
    public static class Loader {
        public List<Object> c(Object proto, Object nameResolver) {
            return new ArrayList<>();
        }

        public List<Object> d(Object container, Object proto) {
            return new ArrayList<>();
        }
    }
}
