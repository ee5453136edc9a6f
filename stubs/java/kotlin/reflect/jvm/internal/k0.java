// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk lazily computed part of a reflected l0. */
public class k0 {
    public final l0 owner;

    public k0(l0 owner) {
        this.owner = owner;
    }
}
