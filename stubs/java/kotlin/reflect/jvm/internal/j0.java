// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk reflected function: f is its owner, g its JVM signature. */
public class j0 {
    public Owner f = new Owner();
    public String g;

    /** The container of the function: j() lists its constructors, k(name) its functions so named. */
    public static class Owner {
        public java.util.List<Object> constructors = new java.util.ArrayList<>();
        public java.util.List<Object> functions = new java.util.ArrayList<>();

        public java.util.Collection<Object> j() {
            return constructors;
        }

        public java.util.Collection<Object> k(Object name) {
            return functions;
        }
    }
}
