// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal.impl.builtins.jvm;

/** The shrunk member scope of the built-in Cloneable class. */
public class a {
    public final Object storageManager;
    public final Object owner;

    public a(Object storageManager, Object owner) {
        this.storageManager = storageManager;
        this.owner = owner;
    }
}
