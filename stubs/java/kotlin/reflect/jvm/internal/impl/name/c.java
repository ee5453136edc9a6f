// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.name;

/** The shrunk qualified name: b() is its text, d() tells whether it is the root, e() its parent. */
public class c {
    public final String a;

    public c(String a) {
        this.a = a;
    }

    public String b() {
        return a;
    }

    public boolean d() {
        return a.isEmpty();
    }

    public c e() {
        int dot = a.lastIndexOf('.');
        return new c(dot < 0 ? "" : a.substring(0, dot));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c && ((c) other).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
