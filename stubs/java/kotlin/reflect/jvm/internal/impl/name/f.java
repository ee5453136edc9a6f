// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.name;

/** The shrunk simple name; h(text) makes one. */
public class f {
    public final String a;

    public f(String a) {
        this.a = a;
    }

    public static f h(String name) {
        return new f(name);
    }
}
