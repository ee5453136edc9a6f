// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.descriptors;

/** The shrunk callable member descriptor: b() is its kind, g_4() its containing declaration. */
public class d {
    public c kind = c.DECLARATION;
    public Object container;

    public c b() {
        return kind;
    }

    public Object g_4() {
        return container;
    }
}
