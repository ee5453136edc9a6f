// Stand-in for a shrunk kotlin-reflect internal that a merged class of the app calls in one of its library roles.
package kotlin.reflect.jvm.internal;

/** The shrunk lazily computed part of a reflected p0. */
public class o0 {
    public final p0 owner;

    public o0(p0 owner) {
        this.owner = owner;
    }
}
